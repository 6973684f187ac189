/*
 * Builds a navigation drawer with a header showing the signed-in user and a RecyclerView menu
 * below it. onFinishInflate finds the header views, sizes the header for the status bar and calls
 * updateUserInfo once. It then creates the adapter, whose item list comes from createItems. Header
 * clicks, menu-row clicks and switch toggles all go to one NavigationListener set through
 * setOnMenuItemClickListener; with none set, they are dropped. Callers change red dots with
 * setItemRedDot, count them with getUnreadCount, and call updateUserInfo again when login state
 * changes.
 */
package com.cyvofen.dict.view.navigation;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.framework.util.ProcessUtils;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.model.User;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the profile and logout header views, and onClick tells them
 * apart by view id.
 */
public class LookupNavigationView extends NavigationView implements View.OnClickListener {

    /**
     * Created at the end of onFinishInflate, so it is null until inflation finishes; refresh,
     * setItemRedDot and getUnreadCount check for that.
     */
    private NavigationAdapter adapter;
    /**
     * Receives all header and menu events; may be null, and each dispatch checks it before
     * calling.
     */
    private NavigationListener listener;

    private View profileView;

    private ImageView avatarView;

    private TextView nameView;

    private TextView idView;

    private View logoutView;

    public LookupNavigationView(Context context) {
        super(context);
    }

    public LookupNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookupNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Lookups happen here rather than in the constructors because child views exist only once
        // inflation has finished.
        profileView = findViewById(R.id.eo);
        profileView.setOnClickListener(this);

        // adjust top padding for status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the spacer view gets exactly the status bar height and the
            // enclosing header grows by the same amount, so the rest keeps its height; e.g. a
            // 160px header with a 72px status bar becomes 232px.
            int sh = ProcessUtils.getStatusBarHeight(getContext());
            findViewById(R.id.ep).getLayoutParams().height = sh;
            ViewGroup.LayoutParams lps = findViewById(R.id.em).getLayoutParams();
            lps.height += sh;
        }

        ImageView backImageView = (ImageView) findViewById(R.id.en);

        // Loads a fixed background image into the header and shows a color placeholder until it is
        // ready; fit() scales it to the view's measured size.
        Picasso.with(getContext()).load(R.drawable.c3)
                .placeholder(R.color.dr)
                .fit()
                .into(backImageView);

        avatarView = (ImageView) findViewById(R.id.eq);
        nameView = (TextView) findViewById(R.id.es);
        idView = (TextView) findViewById(R.id.et);

        logoutView = findViewById(R.id.er);
        logoutView.setOnClickListener(this);

        // Must come after the lookups above, because updateUserInfo writes to these views without
        // null checks.
        updateUserInfo();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.gg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter builds its item list once in its constructor, so the menu contents stay the
        // same for the life of this view.
        adapter = new NavigationAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the profile and logout views register this listener; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.eo:
                if (listener != null) {
                    listener.onProfileClick();
                }
                break;

            case R.id.er:
                if (listener != null) {
                    listener.onLogoutClick();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks.
     */
    public void setOnMenuItemClickListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the current user from UserSession and redraws the header. With no user it shows a
     * fixed prompt and the default avatar and hides logout. With a user it shows the avatar and
     * display name, adds an ID line when userId is positive, and shows logout. Profile stays
     * enabled in both cases. Must not run before onFinishInflate.
     */
    public void updateUserInfo() {

        final User user = UserSession.getInstance().getUser();

        if (user == null) {
            nameView.setText("点击登录");
            idView.setText(null);
            profileView.setEnabled(true);
            logoutView.setVisibility(View.GONE);
            avatarView.setImageResource(R.drawable.gf);
        }else {

            // The same default drawable serves as the placeholder while loading and as the image
            // shown when loading fails.
            Picasso.with(getContext()).load(user.avatar == null? "null" : user.avatar)
                    .placeholder(R.drawable.gf)
                    .error(R.drawable.gf)
                    .fit()
                    .into(avatarView);

            nameView.setText(user.getDisplayName());
            if (user.userId > 0) {
                // Locale.CHINA fixes how %d is formatted regardless of the device locale; e.g.
                // userId 12345 appears as 12345 after the prefix.
                idView.setText(String.format(Locale.CHINA, "百词斩ID：%d",user.userId));
            }
            profileView.setEnabled(true);
            logoutView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds every row so that item state changed elsewhere, such as a red dot cleared by a
     * click, shows on screen; does nothing before inflation.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the dot on the first item whose id matches; an unknown id changes nothing but still
     * rebinds all rows.
     */
    public void setItemRedDot(@IdRes int itemId, boolean redDot){
        if (adapter == null || adapter.items == null) {
            return;
        }

        for (NavigationItem item : adapter.items) {
            if (item.getItemId() == itemId) {
                item.setRedDot(redDot);
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Counts items of any type that currently have a red dot, and returns 0 before the adapter
     * exists; e.g. dots on two of the five menu items give 2.
     */
    public int getUnreadCount() {
        int msgNum = 0;
        if (adapter != null && adapter.items != null) {
            for (NavigationItem item: adapter.items) {

                if (item.hasRedDot()) {
                    msgNum++;
                }
            }
        }
        return msgNum;
    }

    /**
     * Callbacks for the drawer: clicks on plain rows, changes on switch rows, and the two header
     * actions.
     */
    public interface NavigationListener {
        void onItemClick(NavigationItem item);
        void onItemCheckedChange(NavigationItem item, boolean isChecked);
        void onProfileClick();
        void onLogoutClick();
    }


    // view types: 2 = section header, 0 = plain item, anything else = item with a switch
    private class NavigationAdapter extends RecyclerView.Adapter {

        /**
         * Fixed at construction; positions, view types and red-dot state are all read from this
         * list.
         */
        private final List<NavigationItem> items;
        /**
         * Shared by all rows, so the one-second click guard applies across the whole menu, not to
         * each item separately.
         */
        private long lastClickTime = 0L;

        public NavigationAdapter() {
            items = createItems(getContext());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((NavigationViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        /**
         * Picks the row layout from the view type; any type other than 2 or 0 gets the switch
         * layout, matching the branches in NavigationViewHolder.
         */
        public NavigationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            int layout;
            if (viewType == 2) {
                layout = R.layout.bt;
            }else if (viewType == 0) {
                layout = R.layout.bu;
            }else {
                layout = R.layout.bv;
            }

            View itemView = LayoutInflater.from(parent.getContext()).inflate(layout,
                    parent,false);

            // The holder needs viewType to know which child views its layout contains.
            return new NavigationViewHolder(itemView, viewType);
        }

        public void bindItem(NavigationViewHolder holder, int position) {
            // The type comes from the item itself, so the holder passed in was created for that
            // same type and has the fields used below.
            int type = getItemViewType(position);

            final NavigationItem item = items.get(position);
            if (type == 2) {

                // An empty section title hides both the divider and the title, leaving a blank
                // header row.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    holder.sectionDivider.setVisibility(View.VISIBLE);
                    holder.sectionTitle.setVisibility(View.VISIBLE);
                    holder.sectionTitle.setText(item.getTitle());
                }else {
                    holder.sectionDivider.setVisibility(View.GONE);
                    holder.sectionTitle.setVisibility(View.GONE);
                }
            }else if (type == 0) {

                // A positive resource id takes priority over a drawable.
                if (item.getIconRes() > 0) {
                    holder.iconView.setImageResource(item.getIconRes());
                }else if (item.getIconDrawable() != null) {
                    holder.iconView.setImageDrawable(item.getIconDrawable());
                }
                holder.iconView.setShowRedDot(item.hasRedDot());
                holder.titleView.setText(item.getTitle());
                // A new listener is set on each bind so that it captures the item at this
                // position.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ignore clicks within one second of the previous one
                        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                            // Example: a click at 5000 ms passes and stores 5000; a click at 5600
                            // ms is ignored; one at 6000 ms passes.
                            lastClickTime = SystemClock.elapsedRealtime();
                            if (listener != null) {
                                listener.onItemClick(item);
                            }

                            // Clears the dot only on the item; the row is drawn without it after
                            // the next rebind, e.g. through refresh().
                            item.setRedDot(false);
                        }
                    }
                });
            }else {
                if (item.getIconRes() > 0) {
                    holder.iconView.setImageResource(item.getIconRes());
                }else if (item.getIconDrawable() != null) {
                    holder.iconView.setImageDrawable(item.getIconDrawable());
                }
                holder.iconView.setShowRedDot(item.hasRedDot());
                holder.titleView.setText(item.getTitle());

                holder.switchView.setChecked(item.isChecked());
                holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (listener != null) {
                            listener.onItemCheckedChange(item,isChecked);
                        }

                        // Keeps the item's checked state in step with the switch so that later
                        // rebinds restore it.
                        item.setChecked(isChecked);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's own type drives both the choice of layout and the binding.
            return items.get(position).getType();
        }

        /**
         * Only the fields for its view type are set and the others stay null, so bindItem must
         * read only the fields that match the type.
         */
        class NavigationViewHolder extends RecyclerView.ViewHolder {

            View sectionDivider;
            TextView sectionTitle;

            RedDotImageView iconView;
            TextView titleView;

            SwitchCompat switchView;

            public NavigationViewHolder(View itemView,int viewType) {
                super(itemView);

                if (viewType == 2) {

                    sectionDivider = itemView.findViewById(R.id.d1);
                    sectionTitle = (TextView) itemView.findViewById(R.id.bo);
                }else if (viewType == 0) {

                    iconView = (RedDotImageView) itemView.findViewById(R.id.bn);
                    titleView = (TextView) itemView.findViewById(R.id.bo);

                }else {
                    iconView = (RedDotImageView) itemView.findViewById(R.id.bn);
                    titleView = (TextView) itemView.findViewById(R.id.bo);

                    switchView = (SwitchCompat) itemView.findViewById(R.id.h2);
                }
            }
        }
    }

    /**
     * Builds the menu: one section entry followed by five items. Each item has an R.id, which
     * setItemRedDot and listener callers use, plus an icon and a title. It is static, so it can be
     * called without a view.
     */
    public static List<NavigationItem> createItems(Context context) {
        return new NavigationItem.NavigationItemBuilder()
                .addSection()

                .addItem(R.id.h,R.drawable.v,"收藏单词")

                .addItem(R.id.l,R.drawable.z,"我的词汇量")

                .addItem(R.id.k,R.drawable.y,"推荐词典给小伙伴")

                .addItem(R.id.i,R.drawable.w,"意见反馈")
                .addItem(R.id.j, R.drawable.x, "设置")
                .build();
    }
}
