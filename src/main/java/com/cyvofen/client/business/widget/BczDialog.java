/*
 * Builds a fixed-layout dialog. The constructor inflates a base layout with a title bar and a
 * content area, installs it once through the superclass, and blocks the standard content and title
 * setters so that layout cannot be replaced. Callers then fill it through setTitleText, through
 * setMessage or setCustomView, and through setButtons, which appends a bottom bar of up to three
 * equal-width buttons whose clicks reach one listener with ids 10000 to 10002. The nested Builder
 * collects the same settings and keeps message and custom view mutually exclusive, and likewise an
 * item list and named left/middle/right buttons, with the last call winning. It applies them in
 * create().
 */
package com.cyvofen.client.business.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.R;
import com.cyvofen.client.framework.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 描述：对话框基类。
 */
public class BczDialog extends Dialog  {
    
    /**
     * Base id for bottom-bar buttons; setButtons gives button i the id BUTTON_ID_FIRST + i, and
     * that id is the 'which' value handed to the button listener.
     */
    public final static int BUTTON_ID_FIRST = 10000;
    
    public final static int BUTTON_ID_SECOND = BUTTON_ID_FIRST + 1;
    
    public final static int BUTTON_ID_THIRD = BUTTON_ID_FIRST + 2;
    
    /**
     * Tracks visibility through this class's show() and dismiss() overrides, set only after the
     * superclass call returns; subclasses may read it directly.
     */
    protected boolean shown = false;
    
    private Context context;

    private LayoutInflater inflater;
    
    private Resources resources;
    
    /**
     * Root of the inflated base layout; setButtons appends the button bar as its last child.
     */
    private LinearLayout rootLayout;

    private View titleContainer;
    
    private TextView titleText;
    
    /**
     * Holds one child at a time, since setCustomView empties it before adding.
     */
    private RelativeLayout contentView;

    /**
     * Current bottom bar, kept so the next setButtons call can remove it before adding a new one.
     */
    private LinearLayout buttonArea = null;
    
    private Object tag = null;

    protected BczDialog(Context context) {
        // Uses the shared dialog style; the base layout is inflated without a parent and then
        // installed via super.setContentView, because this class's own setContentView overloads
        // throw.
        super(context, R.style.bczDialogStyle);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        
        this.rootLayout = (LinearLayout)inflater.inflate(
                R.layout.bcz_dialog_base, null);
        this.rootLayout.setBackgroundResource(R.drawable.bcz_dialog_bg);
        
        this.titleContainer = this.rootLayout.findViewById(R.id.bczDialog_titleContainer);
        this.titleContainer.setBackgroundResource(R.drawable.bcz_dialog_title_bg);

        this.titleText = (TextView)this.rootLayout.findViewById(R.id.bczDialog_titleText);
        this.contentView = (RelativeLayout)this.rootLayout.findViewById(R.id.bczDialog_contentView);

        super.setContentView(this.rootLayout);
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        shown = false;
    }

    @Override
    public void show() {
        super.show();
        shown = true;
    }
    
    public Context getHostContext(){
        return context;
    }

    /**
     * @see android.app.Dialog#setContentView(View)
     */
    @Override
    public void setContentView(View view) {
        // Content setters throw so the title bar, content area and button bar built in the
        // constructor stay in place; setMessage or setCustomView fill the content area instead.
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
        // Title setters throw; setTitleText drives the custom title bar instead.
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
     * Null or empty text hides the whole title container with GONE, so it takes no space, and
     * clears the text; any other text shows it.
     */
    public void setTitleText(CharSequence text) {
        if(!TextUtils.isEmpty(text)) {
            titleContainer.setVisibility(View.VISIBLE);
            titleText.setText(text);
        } else {
            titleContainer.setVisibility(View.GONE);
            titleText.setText("");
        }
    }
    
    /**
     * A null message is ignored. Reuses the message text view if it is already in the content
     * area; otherwise inflates the message layout, whose root is cast to TextView, and installs it
     * with setCustomView, which removes any custom view shown so far.
     */
    public void setMessage(CharSequence message) {
        if(message != null) {
            View messageView = contentView.findViewById(R.id.bcz_dialog_messageText);
            if(messageView == null){
                messageView = inflater.inflate(R.layout.bcz_dialog_message, null);
                setCustomView(messageView, null);
            }
            ((TextView)messageView).setText(message);
        }
    }
    
    /**
     * A null view leaves the current content untouched; otherwise the content area is emptied
     * first so only the new view remains.
     */
    public void setCustomView(View view, LinearLayout.LayoutParams lp) {
        if(view != null) {
            this.contentView.removeAllViews();
            if(lp != null) {
                this.contentView.addView(view, lp);
            } else {
                this.contentView.addView(view);
            }			
        }
    }
    
    /**
     * One button whose click only dismisses the dialog.
     */
    public void setSingleButton(CharSequence text) {
        setButtons(new CharSequence[]{text}, dismissClickListener);
    }
    
    /**
     * Listener set by the latest setButtons call; receives this dialog and the clicked button's
     * view id.
     */
    private DialogInterface.OnClickListener buttonListener = null;
    
    private DialogInterface.OnClickListener dismissClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
    
    /**
     * Shared by every bottom button; forwards the view id (10000 to 10002) as 'which', not a
     * DialogInterface button constant.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(buttonListener != null) {
                buttonListener.onClick(BczDialog.this, v.getId());
            }
        }
    };
    
    /**
     * A null array removes the current button bar and an empty array changes nothing. Otherwise a
     * new bar is built, up to three buttons are added, and the old bar is swapped out.
     */
    public void setButtons(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
        if(items != null) {
            int buttonCount = items.length;
            if(buttonCount > 0) {
                LinearLayout buttonArea = (LinearLayout)inflater.inflate(
                        R.layout.bcz_dialog_button_area, null);
                
                LinearLayout buttonLayout =
                        (LinearLayout)buttonArea.findViewById(R.id.button_layout);
                this.buttonListener = onClickListener;
                // At most three buttons are made and further items are dropped. A divider goes
                // before every button except the first, so three buttons get two dividers, and
                // each button has zero width with weight 1 so they share the width equally.
                for(int i = 0; i < 3 && i < buttonCount; i++) {
                    if(i > 0){
                        View divider = inflater.inflate(
                                R.layout.bcz_dialog_button_divider, null);
                        buttonLayout.addView(divider, new LinearLayout.LayoutParams(
                                DensityUtils.dip2px(context, 0.5f),
                                ViewGroup.LayoutParams.FILL_PARENT));
                    }
                    
                    Button button = (Button)inflater.inflate(
                            R.layout.bcz_dialog_button,null);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.FILL_PARENT);
                    layoutParams.weight = 1;
                    buttonLayout.addView(button, layoutParams);
                    // Ids are assigned by position, e.g. the second item gets 10001
                    // (BUTTON_ID_SECOND).
                    button.setId(i + BUTTON_ID_FIRST);
                    button.setText(items[i]);
                    button.setOnClickListener(buttonClickListener);
                }
                
                // Backgrounds depend on the count: one button takes the full bottom style, two
                // take left and right, three take left, middle and right; other counts keep the
                // layout's default.
                switch(buttonCount){
                case 1:
                    Button button = (Button)buttonArea.findViewById(BUTTON_ID_FIRST);
                    if(button != null){
                        button.setBackgroundResource(R.drawable.bcz_dialog_bottom_button_selector);
                    }
                    break;
                case 2:
                    button = (Button)buttonArea.findViewById(BUTTON_ID_FIRST);
                    Button button2 = (Button)buttonArea.findViewById(BUTTON_ID_SECOND);
                    if(button != null){
                        button.setBackgroundResource(R.drawable.bcz_dialog_bottom_left_button_selector);
                    }
                    if(button2 != null){
                        button2.setBackgroundResource(R.drawable.bcz_dialog_bottom_right_button_selector);
                    }
                    break;
                case 3:
                    button = (Button)buttonArea.findViewById(BUTTON_ID_FIRST);
                    button2 = (Button)buttonArea.findViewById(BUTTON_ID_SECOND);
                    Button button3 = (Button)buttonArea.findViewById(BUTTON_ID_THIRD);
                    if(button != null){
                        button.setBackgroundResource(R.drawable.bcz_dialog_bottom_left_button_selector);
                    }
                    if(button2 != null){
                        button2.setBackgroundResource(R.drawable.bcz_dialog_bottom_middle_button_selector);
                    }
                    if(button3 != null){
                        button3.setBackgroundResource(R.drawable.bcz_dialog_bottom_right_button_selector);
                    }
                    break;
                }
                
                // Replacing rather than adding keeps just one button bar under the content.
                if(this.buttonArea != null) {
                    rootLayout.removeView(this.buttonArea);
                }
                this.buttonArea = buttonArea;
                // Bar spans the full width at a fixed height computed from 40 by
                // DensityUtils.dip2px.
                rootLayout.addView(buttonArea, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        DensityUtils.dip2px(context, 40)));
            }
        } else {
            if(this.buttonArea != null){
                rootLayout.removeView(this.buttonArea);
            }
            this.buttonArea = null;
        }
    }
    
    /**
     * Arbitrary caller data carried with the dialog; this class itself never reads it.
     */
    public void setTag(Object tag){
        this.tag = tag;
    }
    
    public Object getTag(){
        return tag;
    }
    
    /**
     * 
     * 描述：构造器类。
     */
    public static class Builder {
        private Context context = null;

        private CharSequence title = null;
        
        private OnDismissListener dismissListener = null;

        private CharSequence message = null;

        private View customView = null;

        private LinearLayout.LayoutParams customViewParams = null;

        private CharSequence[] items = null;

        private DialogInterface.OnClickListener itemsListener = null;

        private boolean cancelable = true;

        /**
         * True after setSingleItem; create() then shows one dismiss-only button from items[0].
         */
        private boolean singleItem = false;
        /**
         * Named button texts keyed by DialogInterface.BUTTON_NEGATIVE, BUTTON_NEUTRAL and
         * BUTTON_POSITIVE; keys stay in step with buttonListeners because both maps are written
         * together.
         */
        private Map<Integer, CharSequence> buttonTexts
                        = new android.support.v4.util.ArrayMap<Integer, CharSequence>();
        
        /**
         * A key may hold a null listener; the button still appears and its click only dismisses.
         */
        private Map<Integer, DialogInterface.OnClickListener> buttonListeners
                = new android.support.v4.util.ArrayMap<Integer, DialogInterface.OnClickListener>();
        
        private LayoutInflater inflater;
        private Resources resources;
        
        /**
         * Inflater and resources are taken once so the resource-id setters resolve text and views
         * immediately.
         */
        public Builder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.resources = context.getResources();
        }
        
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
        
        /**
         * Applied in create() only when non-null. Returns nothing, unlike the other setters.
         */
        public void setOnDismissListener(OnDismissListener listener){
            dismissListener = listener;
        }
        
        public Builder setTitle(int titleId) {
            return setTitle(resources.getString(titleId));
        }

        /**
         * Clears any custom view: message and custom view are exclusive, and the last call wins.
         */
        public Builder setMessage(CharSequence message) {
            this.customView = null;
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(resources.getString(messageId));
        }

        /**
         * Clears any message, so create() uses this view.
         */
        public Builder setCustomView(View customView, LinearLayout.LayoutParams params) {
            this.message = null;
            this.customView = customView;
            this.customViewParams = params;
            return this;
        }

        public Builder setCustomView(int customViewId, LinearLayout.LayoutParams params) {
            return setCustomView(inflater.inflate(customViewId, null), params);
        }

        /**
         * Clears named buttons and single-item mode; the items become bottom buttons whose
         * listener receives ids from 10000 up.
         */
        public Builder setItems(CharSequence[] items,
                DialogInterface.OnClickListener listener) {
            clearButtons();
            singleItem = false;
            this.items = items;
            this.itemsListener = listener;
            return this;
        }
        
        public Builder setItems(int[] itemId,
                DialogInterface.OnClickListener listener) {
            // The id array must not be null; each id is resolved to a string now.
            int itemCount = itemId.length;
            String[] items = new String[itemCount];
            for(int i = 0; i < itemCount;i++){
                items[i] = resources.getString(itemId[i]);
            }
            return setItems(items, listener);
        }
        
        /**
         * Replaces items and clears named buttons; itemsListener is left as is, but create() does
         * not use it in this mode.
         */
        public Builder setSingleItem(CharSequence item) {
            this.items = new CharSequence[] { item };
            singleItem = true;
            clearButtons();
            return this;
        }

        public Builder setSingleItem(int itemId) {
            return setSingleItem(resources.getString(itemId));
        }

        public Builder setCancelable(boolean cancellable) {
            this.cancelable = cancellable;
            return this;
        }

        @SuppressLint("Override")
        public BczDialog create() {
            // Settings are applied in this order: title, cancel behaviour, buttons, content, then
            // dismiss listener.
            BczDialog dialog = new BczDialog(context);
            dialog.setTitleText(title);
            dialog.setCancelable(cancelable);
            
            if(!cancelable){
                // When not cancelable, also consumes Back and Search key events so neither reaches
                // the dialog.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                            KeyEvent event) {
                        switch(keyCode){
                        case KeyEvent.KEYCODE_BACK:
                        case KeyEvent.KEYCODE_SEARCH:
                            return true;
                        default:
                            return false;
                        }
                    }
                });
            }
            
            if(singleItem) {
                dialog.setSingleButton(items[0]);
            } else {
                // Named buttons override items. Their texts are laid out in the fixed order left
                // (negative), middle (neutral), right (positive), skipping missing ones, and
                // buttonClickHandler translates positions back. The computed array and listener
                // are stored in the fields, so a second create() gives the same result.
                if(buttonTexts.size() > 0){
                    List<CharSequence> textList = new ArrayList<CharSequence>();
                    if(buttonTexts.containsKey(DialogInterface.BUTTON_NEGATIVE)) {
                        textList.add(buttonTexts.get(DialogInterface.BUTTON_NEGATIVE));
                    }
                    if(buttonTexts.containsKey(DialogInterface.BUTTON_NEUTRAL)) {
                        textList.add(buttonTexts.get(DialogInterface.BUTTON_NEUTRAL));
                    }
                    if(buttonTexts.containsKey(DialogInterface.BUTTON_POSITIVE)) {
                        textList.add(buttonTexts.get(DialogInterface.BUTTON_POSITIVE));
                    }
                    items = textList.toArray(new CharSequence[textList.size()]);
                    itemsListener = buttonClickHandler;
                }
                // If nothing set items or named buttons, items is null and setButtons leaves no
                // button bar.
                dialog.setButtons(items, itemsListener);
            }
            
            // With neither message nor custom view set, setCustomView receives null and the
            // content area stays empty.
            if(message != null) {
                dialog.setMessage(message);
            } else {
                dialog.setCustomView(customView, customViewParams);
            }
            
            if(dismissListener != null){
                dialog.setOnDismissListener(dismissListener);
            }
            
            return dialog;
        }
        
        /**
         * Builds a new dialog on every call and shows it; the dialog is not returned.
         */
        public void show(){
            create().show();
        }
        
        private void clearButtons() {
            buttonTexts.clear();
            buttonListeners.clear();
        }
        
        /**
         * Called by the named-button setters so an item list and single-item mode give way to
         * them.
         */
        private void resetItems(){
            items = null;
            itemsListener = null;
            singleItem = false;
        }
        
        // Maps the position-based button ids back to the negative/neutral/positive listeners that were set.
        private DialogInterface.OnClickListener buttonClickHandler =
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Button ids are positional, so the set of keys present decides which named button
                // a position means. Example: left and right set, no middle, gives texts [left,
                // right]; a click on 10001 finds no neutral key and calls the positive listener
                // with BUTTON_POSITIVE.
                switch(which){
                // First position is the first key present in negative, neutral, positive order.
                case BUTTON_ID_FIRST:
                    if(buttonListeners.containsKey(DialogInterface.BUTTON_NEGATIVE)){
                        OnClickListener listener = buttonListeners
                                .get(DialogInterface.BUTTON_NEGATIVE);
                        if(listener != null){
                            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    } else if(buttonListeners.containsKey(DialogInterface.BUTTON_NEUTRAL)){
                        OnClickListener listener = buttonListeners
                                .get(DialogInterface.BUTTON_NEUTRAL);
                        if(listener != null){
                            listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    } else if(buttonListeners.containsKey(DialogInterface.BUTTON_POSITIVE)){
                        OnClickListener listener = buttonListeners
                                .get(DialogInterface.BUTTON_POSITIVE);
                        if(listener != null){
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                    break;
                // Second position is neutral only if negative sits before it; otherwise it can
                // only be positive.
                case BUTTON_ID_SECOND:
                    if(buttonListeners.containsKey(DialogInterface.BUTTON_NEUTRAL)
                            && buttonListeners.containsKey(DialogInterface.BUTTON_NEGATIVE)){
                        OnClickListener listener = buttonListeners
                                .get(DialogInterface.BUTTON_NEUTRAL);
                        if(listener != null){
                            listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    } else if(buttonListeners.containsKey(DialogInterface.BUTTON_POSITIVE)){
                        OnClickListener listener = buttonListeners
                                .get(DialogInterface.BUTTON_POSITIVE);
                        if(listener != null){
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                    break;
                // Third position exists only when all three keys are present, so it is positive.
                case BUTTON_ID_THIRD:
                    if(buttonListeners.containsKey(DialogInterface.BUTTON_POSITIVE)){
                        OnClickListener listener = buttonListeners
                                .get(DialogInterface.BUTTON_POSITIVE);
                        if(listener != null){
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                    break;
                }
                // Dismisses after every click, whether or not a listener ran.
                dialog.dismiss();
            }
        };
        
        public Builder setLeftButton(int id,
                DialogInterface.OnClickListener listener){
            return setLeftButton(resources.getText(id), listener);
        }

        /**
         * Sets the negative button and clears items; a later call replaces its text and listener.
         */
        public Builder setLeftButton(CharSequence name,
                DialogInterface.OnClickListener listener) {
            resetItems();
            buttonTexts.put(DialogInterface.BUTTON_NEGATIVE, name);
            buttonListeners.put(DialogInterface.BUTTON_NEGATIVE, listener);
            return this;
        }
        
        public Builder setMiddleButton(int id,
                DialogInterface.OnClickListener listener){
            return setMiddleButton(resources.getText(id), listener);
        }

        public Builder setMiddleButton(CharSequence name,
                DialogInterface.OnClickListener listener) {
            resetItems();
            buttonTexts.put(DialogInterface.BUTTON_NEUTRAL, name);
            buttonListeners.put(DialogInterface.BUTTON_NEUTRAL, listener);
            return this;
        }
        
        public Builder setRightButton(int id,
                DialogInterface.OnClickListener listener){
            return setRightButton(resources.getText(id), listener);
        }

        public Builder setRightButton(CharSequence name,
                DialogInterface.OnClickListener listener) {
            resetItems();
            buttonTexts.put(DialogInterface.BUTTON_POSITIVE, name);
            buttonListeners.put(DialogInterface.BUTTON_POSITIVE, listener);
            return this;
        }
    }
}
