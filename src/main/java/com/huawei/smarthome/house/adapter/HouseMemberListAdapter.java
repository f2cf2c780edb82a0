/*
 * Supplies rows for a ListView-style member list. Each row shows a member's nickname, put into a
 * current-user format when the member is the viewer, plus a role label, an arrow for members whose
 * confirm status is "0", and an avatar. updateMembers sorts the incoming list in place with
 * HouseMemberComparator and copies it into members before a full refresh. getView then inflates a
 * row or reuses one whose tag holds a MemberViewHolder, and binds it. The holder remembers the
 * last avatar URL it loaded and whether a local placeholder is showing, so reused rows skip
 * reloading the same URL and keep an existing placeholder rather than picking a new random colour.
 */
package com.huawei.smarthome.house.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.AppContextHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HouseMemberComparator;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.RtlLayoutHelper;

import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.family.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import cafebabe.HomeAppUtils;

/**
 * Detail page adapter
 *
 */
public class HouseMemberListAdapter extends BaseAdapter {
    public static final String TAG = HouseMemberListAdapter.class.getSimpleName();

    public Context context;

    /**
     * Owned by the adapter; updates replace its contents instead of keeping the caller's list.
     */
    public List<HouseMemberInfoBean> members = new ArrayList<>(10);

    public HouseMemberListAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Sorts and sets the member list, then refreshes the view
     *
     * @param memberInfos list
     */
    public void updateMembers(List<HouseMemberInfoBean> memberInfos) {
        // Null is ignored. Collections.sort reorders the caller's own list in place before it is
        // copied, so the caller sees the new order too.
        if (memberInfos != null) {
            if (!memberInfos.isEmpty()) {
                Collections.sort(memberInfos, new HouseMemberComparator());
            }
            members.clear();
            members.addAll(memberInfos);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return ListUtils.get(members, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        View view = convertView;
        // A row is inflated only when there is no view to recycle; the holder is stored as the tag
        // so later calls skip findViewById.
        if (view == null) {
            if (context == null) {
                return null;
            }
            view = LayoutInflater.from(context).inflate(R.layout.emui_list_singleline_with_left_image_element, null);
            holder = new MemberViewHolder();
            holder.avatarView = view.findViewById(R.id.hwlistpattern_icon);
            holder.nameView = view.findViewById(R.id.hwlistpattern_text1);
            Typeface fontFamily = Typeface.create(AppContextHelper.getString(R.string.emui_text_font_family_medium), 0);
            holder.nameView.setTypeface(fontFamily);
            TextView unUseText2View = view.findViewById(R.id.hwlistpattern_text2);
            // The secondary text line is hidden because each row shows a single line of text.
            unUseText2View.setVisibility(View.GONE);
            RtlLayoutHelper.getInstance().applyLayoutDirection(holder.nameView);
            holder.roleView = view.findViewById(R.id.hwlistpattern_text_right);
            holder.arrowView = view.findViewById(R.id.hwlistpattern_arrow);
            view.setTag(holder);
        }
        if (view == null) {
            return null;
        }
        Object tag = view.getTag();
        // A recycled view without a holder tag is returned unbound.
        if (!(tag instanceof MemberViewHolder)) {
            return view;
        }
        holder = (MemberViewHolder) tag;
        if (position < 0 || position > getCount()) {
            AppLogger.info(true, TAG, new Object[] { "position invaild", position });
            return view;
        }
        if (members == null || members.isEmpty()) {
            AppLogger.info(true, TAG, new Object[] { "data is empty" });
            return view;
        }
        HouseMemberInfoBean member = members.get(position);
        if (context != null && holder != null && member != null) {
            String currentUserDesc = AppContextHelper.getString(R.string.house_member_current_user_des);
            String memberNickname = member.getMemberNickname();
            // A null or empty nickname becomes "" so the format below never inserts the text
            // "null".
            if (TextUtils.isEmpty(memberNickname)) {
                memberNickname = "";
            }
            // Formatted for every member but used only when the member is the current user.
            String currentUserName = String.format(Locale.ROOT, currentUserDesc, memberNickname);
            if (member.isCurrentUser()) {
                memberNickname = currentUserName;
            }
            String role = member.getRole();
            String confirmStatus = member.getConfirmStatus();
            // "owner" always gets the owner label whatever its confirm status. Otherwise confirm
            // status "1" gets the waiting label, and anything else, null included, gets the member
            // label.
            String userRole = "owner".equals(role) ? AppContextHelper.getString(R.string.house_member_role_owner)
                    : (TextUtils.equals(confirmStatus, "1")
                            ? AppContextHelper.getString(R.string.house_waitting_member)
                            : AppContextHelper.getString(R.string.house_member_role_member));

            if (holder.nameView != null) {
                holder.nameView.setText(LanguageUtil.wrapTextDirection(memberNickname));
                holder.nameView.setSingleLine(true);
                holder.nameView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (holder.roleView != null) {
                holder.roleView.setText(LanguageUtil.wrapTextDirection(userRole));
            }
            if (holder.arrowView != null) {
                boolean isNeedConfirm = TextUtils.equals(member.getConfirmStatus(), "0");
                // INVISIBLE rather than GONE keeps the arrow's space, so the role text lines up
                // across rows.
                holder.arrowView.setVisibility(isNeedConfirm ? View.VISIBLE : View.INVISIBLE);
            }
            String headUrl = member.getImageUrl();
            if (holder.avatarView != null && members != null && !members.isEmpty()) {
                if (!TextUtils.isEmpty(headUrl)) {
                    // A recycled row already showing this URL is not reloaded; the default person
                    // image serves as both placeholder and error image.
                    if (!TextUtils.equals(headUrl, holder.cachedImageUrl)) {
                        holder.cachedImageUrl = headUrl;
                        DeviceImageLoader.loadImageByUrl(holder.avatarView, headUrl,
                            R.drawable.ic_mine_default_person_image, R.drawable.ic_mine_default_person_image);
                        // Cleared so that a later bind without a URL picks a placeholder instead
                        // of keeping the loaded photo.
                        holder.defaultImageShown = false;
                    }
                } else {
                    // Clearing the cached URL makes a later bind with a URL load again, even if it
                    // is the same URL as before.
                    holder.cachedImageUrl = null;
                    int[] resources = new int[] {
                        R.drawable.ic_color_image1, R.drawable.ic_color_image2, R.drawable.ic_color_image3,
                        R.drawable.ic_color_image4, R.drawable.ic_color_image5, R.drawable.ic_color_image6
                    };
                    Random nextRandom = HomeAppUtils.getSecureRandom();
                    // Gives an index from 0 to 5, one for each of the six colour images.
                    int nextNum = nextRandom.nextInt(6);
                    // With a single member, the fixed default person image is used instead of a
                    // random colour.
                    if (members.size() == 1) {
                        holder.avatarView.setImageResource(R.drawable.ic_default_person_image);
                    } else {
                        // A placeholder already showing is kept so scrolling does not reshuffle
                        // colours. It may be the colour picked for whichever member used this row
                        // before, and this path returns early after the layout adjustment.
                        if (holder.avatarView.getDrawable() != null && holder.defaultImageShown) {
                            AppLogger.info(true, TAG, new Object[] { "no need to refresh header pic" });
                            holder.defaultImageShown = true;
                            DeviceLayoutUtils.adjustListItemView(view);
                            return view;
                        }
                        holder.avatarView.setImageResource(resources[nextNum]);
                    }
                    holder.defaultImageShown = true;
                }
            } else {
                AppLogger.warn(true, TAG, new Object[] { "holder or mIcon or mDatas is null" });
            }
        }
        // Runs after every completed bind, matching the early return inside the placeholder
        // branch.
        DeviceLayoutUtils.adjustListItemView(view);
        return view;
    }

    /**
     * holder
     *
     */
    public static class MemberViewHolder {
        /**
         * Last URL given to the image loader for this row; null while a local placeholder is
         * shown.
         */
        public String cachedImageUrl;
        public ImageView avatarView;
        public TextView nameView;
        public TextView roleView;
        /**
         * True while the avatar shows a local placeholder rather than an image loaded from a URL.
         */
        public boolean defaultImageShown;
        public ImageView arrowView;
    }
}
