/*
 * Shows a modal progress box: a loading image plus an optional message on a fixed layout installed
 * once in the constructor, with the standard content and title setters disabled. setMessage stores
 * the text and show() decides the message's visibility from it, so the message must be set before
 * showing. The static showLoading overloads build, configure and show a dialog in one step and
 * return it, and the caller must dismiss it.
 */
package com.cyvofen.client.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.R;

/**
 * 
 * 描述：进度提示框对象
 */
public class LoadingDialog extends Dialog {

    private Context context;
    
    private RelativeLayout contentView;
    
    private ImageView loadingCircle;
    
    private TextView messageText;
    
    /**
     * Layout is inflated without a parent and installed via super.setContentView because this
     * class's own overloads throw.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.bczDialogStyle);
        this.context = context;
        this.contentView = (RelativeLayout)LayoutInflater.from(context).inflate(
                R.layout.bcz_loading_dialog, null);
        this.contentView.setBackgroundResource(R.drawable.bcz_dialog_bg);
        this.loadingCircle = (ImageView)this.contentView.findViewById(R.id.loading_circle);
        this.messageText = (TextView)this.contentView.findViewById(R.id.bcz_dialog_messageText);
        super.setContentView(this.contentView);
    }
    
    @Override
    public void show(){
        // Visibility is decided here, at show time: an empty message is hidden with GONE so it
        // takes no space. A setMessage call after show() changes the text but not this visibility.
        if(TextUtils.isEmpty(messageText.getText().toString())){
            messageText.setVisibility(View.GONE);
        }else{
            messageText.setVisibility(View.VISIBLE);
        }
        super.show();
    }
    
    public void setMessage(CharSequence text){
        // Null becomes empty text, which show() then hides.
        if(text != null){
            messageText.setText(text);
        } else {
            messageText.setText("");
        }
    }
    
    public void setMessage(int id){
        // getText keeps any styling in the resource text.
        setMessage(context.getText(id));
    }
    
    public Context getHostContext(){
        return context;
    }

    /**
     * @see android.app.Dialog#setContentView(View)
     */
    @Override
    public void setContentView(View view) {
        // Throws so the loading layout cannot be replaced.
        throw new UnsupportedOperationException("this method is not support");
    }

    /**
     * @see android.app.Dialog#setContentView(int)
     */
    @Override
    public void setContentView(int layoutResId) {
        throw new UnsupportedOperationException("this method is not support");
    }
    
    /**
     * @see android.app.Dialog#setTitle(int)
     */
    @Override
    public void setTitle(int titleId) {
        throw new UnsupportedOperationException("this method is not support");
    }

    /**
     * @see android.app.Dialog#setTitle(CharSequence)
     */
    @Override
    public void setTitle(CharSequence title) {
        throw new UnsupportedOperationException("this method is not support");
    }

    /**
     * 描述：显示一个等待进度提示框。调用该方法后，必须调用dialog.dismiss()来关闭窗口。
     * @param context
     * @param message
     * @return LoadingDialog
     */
    public static LoadingDialog showLoading(Context context, CharSequence message){
        // Defaults to not cancelable, so Back does not close it.
        return showLoading(context, message, false, null);
    }
    
    /**
     * 描述：显示一个带有取消选项的等待进度提示框。
     * @param context
     * @param message
     * @param cancelable
     * @return LoadingDialog
     */
    public static LoadingDialog showLoading(
            Context context, CharSequence message, boolean cancelable){
        return showLoading(context, message, cancelable, null);
    }

    /**
     * 描述：显示一个带有取消选项的等待进度提示框。
     * @param context
     * @param message
     * @param cancelable
     * @param onCancelListener
     * @return LoadingDialog
     */
    public static LoadingDialog showLoading(
            Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener){
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        // The listener is passed through as given, null included.
        loadingDialog.setOnCancelListener(onCancelListener);
        loadingDialog.show();
        return loadingDialog;
    }
    
}
