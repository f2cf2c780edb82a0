/*
 * Drives a two-level device grid on the home page: PrimitiveMainAdapter lists the top-level cards
 * held in cardList.nodeList of the enclosing DevicesAdapter, and each SimpleSubAdapter shows one
 * page of the devices inside the group at its parentPosition. Both adapters pass view creation and
 * binding to the abstract methods of the enclosing class. Drags, merges, renames and page moves
 * edit cardList in place, call its refresh, and then notify the adapter whose rows changed.
 * Sub-adapter positions are slots within one page and become list indices as pageNumber times
 * getColumnCount() plus the slot. The inner classes cast the enclosing instance to DevicesAdapter,
 * so a concrete subclass must be one or those casts throw ClassCastException.
 */
package com.huawei.smarthome.homepage.classify.simple;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnimationAndViewUtils;
import cafebabe.ApScanSupport;
import cafebabe.AppContextHelper;
import cafebabe.DeviceCardList;
import cafebabe.DeviceGroup;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HomeDeviceCard;
import cafebabe.DevicesAdapter;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.PrimitiveSimpleListView;
import cafebabe.StringUtils2;
import cafebabe.SubDialog;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.adapter.BaseMainAdapter;
import com.huawei.smarthome.homepage.classify.adapter.BaseSubAdapter;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;
import com.huawei.smarthome.view.QuickMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单版本
 * 粘性和编辑模式在子类不需要实现，基类实现
 *
 */
public abstract class PrimitiveSimpleAdapter
{
    /**
     * 主引擎
     */
    public PrimitiveMainAdapter mainAdapter = new PrimitiveMainAdapter();

    /**
     * childview 滑到那个页面
     */
    public int currentPage;

    /**
     * Gives the number of slots per page used for sub-adapter paging: 9 when the app context
     * reports a pad in landscape, otherwise 6. The value is read on each call, so a rotation
     * between two calls changes the page arithmetic.
     */
    public static int getColumnCount() {
        return DeviceLayoutUtils.isPadLandscape(AppContextHelper.getAppContext())?9: 6;
    }
    public static String getLogTag() {
        return "PrimitiveSimpleAdapter";
    }
    /**
     * Holds the PrimitiveSimpleListView of an item. That is the item view itself when it is one,
     * else the first direct child that is one; deeper descendants are not searched. When none is
     * found, cardView stays null, which is why every binding path checks it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public PrimitiveSimpleListView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView instanceof PrimitiveSimpleListView) {
                cardView = (PrimitiveSimpleListView) itemView;
            } else if (itemView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) itemView;
                int left = viewGroup.getPaddingLeft();
                int right = viewGroup.getPaddingRight();
                int top = viewGroup.getPaddingTop();
                int bottom = viewGroup.getPaddingBottom();

                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View view = viewGroup.getChildAt(i);
                    if (view instanceof PrimitiveSimpleListView) {
                        cardView = (PrimitiveSimpleListView) view;
                        break;
                    }
                }
            } else {
                // Reached only for a plain View that is not a ViewGroup; cardView stays null.
                AppLogger.error(true, getLogTag(), "ViewHolder InvalidView");
            }
        }
    }

    /**
     * 子引擎
     */
    public class SimpleSubAdapter extends BaseSubAdapter{

        /**
         * 子引擎数据
         */
        public List<DeviceGroup> items = new ArrayList<>(10);
        /**
         * 父节点
         */
        public int parentPosition = -1;
        /**
         * 是什么页数
         */
        public int pageNumber;

        public DeviceGroup pendingNode;

        /**
         * 进入新页面时计算选中卡片在页面中的位置
         *
         * @param position 子引擎位置
         * @return 页面内位置
         */
        @Override
        public int onEnterNewPage(int position)
        {
            // Turns the page-relative slot into an index in the group's device list. Example with
            // 6 columns: pageNumber 2 and position 3 give 15. In a group of 14 devices that is
            // clamped to 13, and 13 % 6 returns slot 1.
            int selectedPosition = getColumnCount() * pageNumber + position;
            DevicesAdapter devicesAdapter = (DevicesAdapter) PrimitiveSimpleAdapter.this;
            AppLogger.info(false, "cafebabe.du3", "DeviceEdit_002 onEnterNewPage parentPosition =", parentPosition,
                    "  selectedPosition =", selectedPosition);
            DeviceCardList cardList = devicesAdapter.cardList;
            List<DeviceGroup> nodeList = cardList.nodeList;
            // parentPosition must already hold a valid group index here, because the size check
            // alone does not exclude -1.
            if (nodeList != null && nodeList.size() > parentPosition) {
                List<HomeDeviceCard> devices = cardList.nodeList.get(parentPosition).devices;
                // Clamping applies only past the end. An empty device list gives -1 here, and -1 %
                // columns stays -1 in Java.
                if (devices != null && selectedPosition >= devices.size()) {
                    selectedPosition = devices.size() - 1;
                }
            }
            // Reduces the index back to a slot within one page. With 6 columns, the clamped index 4 stays 4,
            // and index 7 gives slot 1.
            return selectedPosition % getColumnCount();
        }

        /**
         * 刷新改名后的分组卡片
         *
         * @param dialog   弹框
         * @param position 被点击卡片位置
         */
        @Override
        public void refreshGroupCard(Dialog dialog, int position)
        {
            DevicesAdapter devicesAdapter = (DevicesAdapter) PrimitiveSimpleAdapter.this;
            // Looks the card up in the main list, not in this sub list, so position is a main-list
            // index. Nothing happens while that card is off screen and has no holder.
            RecyclerView.ViewHolder holder = devicesAdapter.classifyView.getMainRecyclerView()
                    .findViewHolderForAdapterPosition(position);
            if (holder instanceof DevicesViewHolder) {
                DeviceCardList cardList = devicesAdapter.cardList;
                if (cardList != null && cardList.nodeList != null && cardList.nodeList.size() > position) {
                    DeviceGroup node = devicesAdapter.cardList.nodeList.get(position);
                    if (node != null) {
                        ((DevicesViewHolder) holder).updateCard(node);
                    }
                }
            }
        }

        /**
         * 展示修改卡片名称窗口
         *
         * 过去名称和新名称，进入新建修改名称界面
         *
         * @param subDialog dialog
         * @param position  位置
         */
        @Override
        public void initRenameDialog(SubDialog subDialog, int position) {
            DevicesAdapter devicesAdapter = (DevicesAdapter) PrimitiveSimpleAdapter.this;
            if (subDialog != null) {
                // Both fields get the same shown name. The new-name field is the one the user
                // edits, and it is disabled when the card at position is not editable. The
                // old-name field keeps the starting value that onRenameConfirm later reads to find
                // the group again.
                TextView newNameView = (TextView) subDialog.findViewById(R.id.smarthome_devices_1_groupname_new);
                TextView oldNameView = (TextView) subDialog.findViewById(R.id.smarthome_devices_1_groupname_old);
                newNameView.setEnabled(devicesAdapter.cardList.isEditable(position));
                String name = DeviceCardList.getGroupShowName(devicesAdapter.cardList.getGroupName(position));
                newNameView.setText(name);
                oldNameView.setText(name);
            }
        }

        /**
         * 判断是否需要开启dragDrop
         *
         * @param position 卡片位置
         * @param parent 当前卡片
         * @return true
         */
        @Override
        public boolean isDragEnabled(int position, View parent) {
            return true;
        }

        /**
         * onItemClick
         *
         * @param recyclerView 分组recyclerView
         * @param position position
         * @param parent 当前卡片view
         */
        @Override
        public void onItemClick(SafeLayoutRecyclerView recyclerView, int position,
                      View parent)
        {
            if (recyclerView == null) {
                AppLogger.error(true, getLogTag(), "onItemClick recyclerView is null");
                return;
            }
            DevicesViewHolder holder = (DevicesViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        }

        /**
         * 确认修改分组名称
         *
         * @param dialog   弹框
         * @param position 卡片位置
         * @return 名称已存在时返回false
         */
        @Override
        public boolean onRenameConfirm(Dialog dialog, int position)
        {
            DevicesAdapter devicesAdapter = (DevicesAdapter) PrimitiveSimpleAdapter.this;
            // A null dialog returns false, the same answer given for a duplicate name.
            if (dialog == null) {
                return false;
            }
            TextView newNameView = (TextView) dialog.findViewById(R.id.smarthome_devices_1_groupname_new);
            TextView oldNameView = (TextView) dialog.findViewById(R.id.smarthome_devices_1_groupname_old);
            String newName = newNameView.getText().toString();
            String oldName = oldNameView.getText().toString();
            DeviceCardList cardList = devicesAdapter.cardList;
            // The passed position is only a fallback. The loop looks for the first card whose span
            // size is above 1 and whose shown group name equals the old name, and uses that index
            // instead. Example: if cards 0 and 1 have span 1 and card 2 has span 6 with a shown
            // name equal to oldName, position becomes 2.
            int newParentPosition = -1;
            if (cardList != null && oldName != null) {
                int count = cardList.getNodeCount();
                for (int i = 0; i < count; i++) {
                    if (devicesAdapter.getSpanSize(i) > 1) {
                        String groupName = devicesAdapter.cardList.getGroupName(i);
                        String groupShowName = DeviceCardList.getGroupShowName(groupName);
                        AppLogger.info(false, "cafebabe.du3", "oldGroupName=", oldName, ", groupName=", groupName,
                                ", groupShowName=", groupShowName);
                        if (oldName.equals(groupShowName)) {
                            newParentPosition = i;
                            break;
                        }
                    }
                }
            } else {
                AppLogger.warn(false, "cafebabe.du3", "mNewCardNodeList or oldGroupName is null");
            }
            if (newParentPosition == -1) {
                AppLogger.warn(false, "cafebabe.du3", "get new parent position fail");
            } else {
                position = newParentPosition;
            }
            AppLogger.info(false, "cafebabe.du3", "newParentPosition=", position);
            // Reports success without changing anything when the name is unchanged or the position
            // lies past the end of the node list.
            if (newName.equals(oldName) || devicesAdapter.cardList.nodeList.size() <= position) {
                return true;
            }
            DeviceCardList nameCardList = devicesAdapter.cardList;
            // The duplicate check covers group cards only. Nodes that are null, have no device, or
            // whose device is not marked isGroup are skipped. A card counts as taken when its own
            // name, or its first device's groupName, equals the new name exactly.
            boolean isNameExist = false;
            for (int i = 0; i < nameCardList.nodeList.size(); i++) {
                DeviceGroup node = nameCardList.nodeList.get(i);
                if (node == null) {
                    continue;
                }
                HomeDeviceCard device = node.getDevice();
                if (device == null || !device.isGroup) {
                    continue;
                }
                if (StringUtils2.isEqual(node.getName(), newName)) {
                    isNameExist = true;
                    break;
                }
                List<HomeDeviceCard> devices = node.devices;
                boolean isSameName;
                if (!StringUtils2.isEmpty(devices)) {
                    HomeDeviceCard firstDevice = ListUtils.getFirst(devices);
                    isSameName = StringUtils2.isEqual(firstDevice == null ? "" : firstDevice.groupName, newName);
                } else {
                    isSameName = false;
                }
                if (isSameName) {
                    isNameExist = true;
                    break;
                }
            }
            // On a duplicate the user sees a toast, false is returned, and the node keeps its old
            // name.
            if (isNameExist) {
                ToastUtil.showToast(devicesAdapter.context, R.string.smarthome_home_home_foldername_exist);
                return false;
            }
            DeviceGroup node = devicesAdapter.cardList.nodeList.get(position);
            if (node == null) {
                return true;
            }
            // The new name is written to the node and cardList is refreshed before the visible
            // card's text view is patched directly, without a rebind.
            node.setName(newName);
            devicesAdapter.cardList.refresh();
            ClassifyView classifyView = devicesAdapter.classifyView;
            if (classifyView != null && classifyView.getMainRecyclerView() != null) {
                RecyclerView.ViewHolder holder = devicesAdapter.classifyView.getMainRecyclerView()
                        .findViewHolderForAdapterPosition(position);
                if (holder instanceof DevicesViewHolder) {
                    ((DevicesViewHolder) holder).mNameTextView.setText(newName);
                }
                return true;
            }
            // The rename is already stored at this point; false here only reports that the main
            // list view was not available for the text update.
            return false;
        }

        /**
         * 翻页时将卡片移到相邻页面
         *
         * @param position  子引擎位置
         * @param direction 方向，1为下一页
         */
        @Override
        public void onLeaveCurrentPage(int position, int direction) {
            // Same slot-to-index conversion as onEnterNewPage. selectedPosition must be a valid
            // device index, or remove throws IndexOutOfBoundsException.
            int selectedPosition = getColumnCount() * pageNumber + position;
            DevicesAdapter devicesAdapter = (DevicesAdapter) PrimitiveSimpleAdapter.this;
            AppLogger.info(false, "cafebabe.du3", "DeviceEdit_002 onLeaveCurrentPage parentPosition", parentPosition,
                    "selectedPosition", selectedPosition, "direct", direction);
            DeviceCardList cardList = devicesAdapter.cardList;
            List<DeviceGroup> nodeList = cardList.nodeList;
            if (nodeList != null && nodeList.size() > parentPosition) {
                List<HomeDeviceCard> devices = cardList.nodeList.get(parentPosition).devices;
                // Direction 1 moves the device one page of columns later. If the list
                // is too short to hold that slot, the device is appended instead. For example,
                // with 6 columns, 12 devices and index 3, the device is removed (11 left) and reinserted at
                // 9.
                if (direction == 1) {
                    HomeDeviceCard device = devices.remove(selectedPosition);
                    int targetPosition = selectedPosition + getColumnCount();
                    if (devices.size() > targetPosition) {
                        devices.add(targetPosition, device);
                    } else {
                        devices.add(device);
                    }
                } else {
                    // Any other direction moves the device one page of columns earlier, so the index must be
                    // at least one page here or the insert falls outside the list.
                    HomeDeviceCard device = devices.remove(selectedPosition);
                    selectedPosition -= getColumnCount();
                    devices.add(selectedPosition, device);
                }
                // refresh runs once after either move, before any view is notified.
                cardList.refresh();
            }
            // Moving forward drops this slot from the sub list and tells the main adapter that an
            // item was inserted at index getColumnCount(). Moving back rebinds the whole current
            // page, slots 0 to columns minus 1, which covers every slot the move shifted.
            if (direction == 1) {
                notifyItemRemoved(position);
                mainAdapter.notifyItemInserted(getColumnCount());
            } else {
                notifyItemRangeChanged(0, getColumnCount());
            }
        }


        @Override
        public int getItemCount()
        {
            // The count comes from items, while binding reads cardList through bindItem with an
            // absolute index.
            return items.size();
        }

        @Override
        public int getItemViewType(int position)
        {
            // Passes the page-relative slot, not the absolute index that bindItem receives.
            return PrimitiveSimpleAdapter.this.getViewType(parentPosition,position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            DevicesViewHolder viewHolder=(DevicesViewHolder)holder;
            if (viewHolder == null) {
                AppLogger.error(true, getLogTag(), "onBindViewHolder holder is null");
                return;
            }

            if (viewHolder.cardView != null) {
                viewHolder.cardView.bindSubPosition(parentPosition, position);
            }
            // bindItem receives the absolute index: with 6 columns, slot 4 on pageNumber 2 binds
            // device 16 of the group at parentPosition.
            PrimitiveSimpleAdapter.this.bindItem(viewHolder,parentPosition, pageNumber * getColumnCount() + position);
        }

        @Override
        public void onBindViewHolder(DevicesViewHolder holder, int position, List<Object> payloads) {
            if (holder == null) {
                AppLogger.error(true, getLogTag(), "onBindViewHolder holder is null");
                return;
            }
            QuickMenuView quickMenuView = holder.mLightStatusView;
            // When the holder's light status view reports getIsSpritePay, the payloads are ignored
            // and the card is fully rebound as in the two-argument overload. Otherwise the base
            // class handles the payloads.
            if (quickMenuView != null && quickMenuView.getIsSpritePay()) {
                if (holder.cardView != null) {
                    holder.cardView.bindSubPosition(parentPosition, position);
                }
                PrimitiveSimpleAdapter.this.bindItem(holder,parentPosition, pageNumber * getColumnCount() + position);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
        {
            // The created holder must be a ViewHolder subclass. Its list view, when found, is
            // handed the enclosing adapter rather than this sub adapter.
            ViewHolder holder = PrimitiveSimpleAdapter.this.createViewHolder( parent,viewType);
            if(holder.cardView!=null)
            {
                holder.cardView.setAdapter(PrimitiveSimpleAdapter.this);
            }
            return holder;
        }

        @Override
        public boolean onMove(int fromPosition, int toPosition)
        {
            // An unchanged position skips both the notify and the data edit.
            if(fromPosition==toPosition)
            {
                return true;
            }
            // The view is told about the move before the list changes, and the list edit below
            // uses absolute indices. Example with 6 columns on pageNumber 1: moving slot 0 to slot
            // 2 removes device 6 and reinserts it at 8, so the devices that were at 7 and 8 move
            // down to 6 and 7.
            notifyItemMoved(fromPosition,toPosition);
            int fromIndex = pageNumber * getColumnCount() + fromPosition;
            int toIndex = pageNumber * getColumnCount() + toPosition;
            DeviceCardList cardList = ((DevicesAdapter) PrimitiveSimpleAdapter.this).cardList;
            List<DeviceGroup> nodeList = cardList.nodeList;
            if (nodeList != null && nodeList.size() > parentPosition) {
                DeviceGroup node = cardList.nodeList.get(parentPosition);
                // Out-of-range indices leave the data as it is, even though the view move above
                // was already notified.
                if (fromIndex != -1 && toIndex != -1
                        && fromIndex < node.devices.size() && toIndex < node.devices.size()) {
                    List<HomeDeviceCard> devices = node.devices;
                    devices.add(toIndex, devices.remove(fromIndex));
                    cardList.refresh();
                }
            }
            // The group card in the main list is marked changed so it is rebound from the
            // reordered devices.
            if (parentPosition != -1) {
                mainAdapter.notifyItemChanged(parentPosition);
            }
            return true;
        }

        @Override
        public void hideOrShowItem(SafeLayoutRecyclerView recyclerView, int position, boolean enable)
        {
            if (recyclerView == null) {
                AppLogger.warn(true, getLogTag(), "hideOrShowItem recyclerView is null");
                return;
            }
            // Acts on whatever holder the given recycler view has at position; items without a
            // holder, such as those off screen, are skipped.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof DevicesViewHolder) {
                DevicesViewHolder devicesViewHolder = (DevicesViewHolder)viewHolder;
                devicesViewHolder.hideOrShowItem(enable);
            }
        }

        @Override
        public void restoreItemView(DevicesViewHolder holder, boolean emptyViewVisible)
        {
            if (holder != null) {
                if (holder.mEmptyDevice != null) {
                    // The empty-device placeholder's background is reset to transparent before
                    // emptyViewVisible is applied through hideOrShowItem.
                    holder.mEmptyDevice.setBackgroundColor(
                            ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.transparent));
                }
                holder.hideOrShowItem(emptyViewVisible);
            }
        }
    }

    /**
     * Adapter for the top-level cards, with one item per node in cardList.nodeList. Dragging
     * reorders nodes, and dropping one card onto another merges them.
     */
    public class PrimitiveMainAdapter extends BaseMainAdapter{


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DevicesViewHolder viewHolder = (DevicesViewHolder) holder;
            if (viewHolder == null) {
                AppLogger.error(true, getLogTag(), "onBindViewHolder holder is null");
                return;
            }
            if (viewHolder.cardView != null) {
                // The list view learns the card's position and span size before the subclass binds
                // the content.
                viewHolder.cardView.bindPosition(position, PrimitiveSimpleAdapter.this.getSpanSize(position));
            }
            AppLogger.info(true, getLogTag(), "onBindViewHolder position = ", position);
            PrimitiveSimpleAdapter.this.bindViewHolder( viewHolder,position);
        }

        @Override
        public void onBindViewHolder(@NonNull DevicesViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder == null) {
                AppLogger.error(true, getLogTag(), "onBindViewHolder holder is null");
                return;
            }
            QuickMenuView quickMenuView = holder.mLightStatusView;
            // Same payload rule as the sub adapter's overload, with main-list binding through
            // bindViewHolder.
            if (quickMenuView != null && quickMenuView.getIsSpritePay()) {
                if (holder.cardView != null) {
                    holder.cardView.bindPosition(position, PrimitiveSimpleAdapter.this.getSpanSize(position));
                }
                PrimitiveSimpleAdapter.this.bindViewHolder(holder, position);
            } else {
                AppLogger.info(true, getLogTag(), "onBindViewHolder payloads position = ", position);
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // Uses the same creation path as the sub adapter, so both levels share one set of
            // holder types.
            ViewHolder holder = PrimitiveSimpleAdapter.this.createViewHolder( parent,viewType);
            if (holder.cardView != null) {
                holder.cardView.setAdapter(PrimitiveSimpleAdapter.this);
            }
            return holder;
        }

        /**
         * 主空间中卡片顺序调整
         *
         * @param start 起始位置
         * @param end 目标位置
         */
        @Override
        public boolean onMove(int start, int end)
        {
            if (start == end) {
                return true;
            }
            // The view move is notified first, and the node list is reordered only when both
            // positions are in range. Example: with nodes A B C D, moving 0 to 2 removes A and
            // inserts it at 2, giving B C A D.
            notifyItemMoved(start, end);
            DeviceCardList cardList = ((DevicesAdapter) PrimitiveSimpleAdapter.this).cardList;
            int size = cardList.nodeList.size();
            if (start != -1 && end != -1 && start < size && end < size) {
                DeviceGroup node = cardList.nodeList.remove(start);
                cardList.nodeList.add(end, node);
                cardList.refresh();
            }
            return true;
        }

        /**
         * 判断两张卡片能否合并
         *
         * @param srcPosition 拖动卡片位置
         * @param dstPosition 目标卡片位置
         * @return 能否合并
         */
        @Override
        public boolean canMergeItems(int srcPosition, int dstPosition)
        {
            DevicesAdapter devicesAdapter = (DevicesAdapter) PrimitiveSimpleAdapter.this;
            boolean isSrcEditable = devicesAdapter.cardList.isEditable(srcPosition);
            boolean isDstEditable = devicesAdapter.cardList.isEditable(dstPosition);
            HomeDeviceCard srcDevice = devicesAdapter.cardList.getDevice(srcPosition, -1);
            HomeDeviceCard dstDevice = devicesAdapter.cardList.getDevice(dstPosition, -1);
            boolean canMerge = false;
            // Cards whose product id ApScanSupport supports never merge. When both devices exist
            // and either one is supported, false is returned and the shared
            // devicesAdapter.canMerge flag keeps its previous value.
            if (!(srcDevice != null && dstDevice != null
                    && (ApScanSupport.isSupported(srcDevice.getProductId())
                    || ApScanSupport.isSupported(dstDevice.getProductId())))) {
                DeviceGroup srcNode = devicesAdapter.cardList.getNode(srcPosition);
                DeviceGroup dstNode = devicesAdapter.cardList.getNode(dstPosition);
                // Otherwise the result starts as whether both nodes exist. It is then cleared by
                // the first rule that fails: a source span size above 1, a destination span size
                // of 29 or more, a non-editable source or destination, or a missing device. The
                // result is also stored in devicesAdapter.canMerge. Example: a span 1 source onto
                // a span 6 destination, both editable and with devices, gives true.
                devicesAdapter.canMerge = srcNode != null && dstNode != null;
                if (devicesAdapter.getSpanSize(srcPosition) > 1) {
                    devicesAdapter.canMerge = false;
                } else if (devicesAdapter.getSpanSize(dstPosition) >= 29) {
                    devicesAdapter.canMerge = false;
                } else if (!isSrcEditable) {
                    devicesAdapter.canMerge = false;
                } else if (!isDstEditable) {
                    devicesAdapter.canMerge = false;
                } else if (srcDevice == null || dstDevice == null) {
                    devicesAdapter.canMerge = false;
                }
                canMerge = devicesAdapter.canMerge;
            }
            return canMerge;
        }

        /**
         * 将拖动的卡片合入目标卡片：拖动卡片的设备并入目标卡片，沿用目标的文件夹名称
         *
         * @param srcPosition 拖动卡片位置
         * @param dstPosition 目标卡片位置
         */
        @Override
        public void onMergeItems(int srcPosition, int dstPosition)
        {
            DeviceCardList cardList = ((DevicesAdapter) PrimitiveSimpleAdapter.this).cardList;
            int size = cardList.nodeList.size();
            // A drop onto the same card, or any negative or out-of-range position, changes
            // nothing.
            if (srcPosition == dstPosition || srcPosition < 0 || dstPosition < 0 || srcPosition >= size
                    || dstPosition >= size) {
                return;
            }
            DeviceGroup srcNode = cardList.nodeList.get(srcPosition);
            DeviceGroup dstNode = cardList.nodeList.get(dstPosition);
            if (srcNode == null || dstNode == null) {
                return;
            }
            // The destination's name is kept as the folder name. Every device in the merged card,
            // old or new, is marked isGroup, which is the mark the duplicate-name check in
            // onRenameConfirm looks for.
            String folderName = dstNode.getName();
            dstNode.devices.addAll(srcNode.devices);
            srcNode.devices.clear();
            dstNode.setGroupName(folderName);
            for (HomeDeviceCard device : dstNode.devices) {
                if (device != null) {
                    device.isGroup = true;
                }
            }
            // The emptied card is dropped and the new order stored.
            cardList.refresh();
            cardList.saveDeviceSeq();
            // A full rebind is used because removing the emptied card shifts the positions after
            // it.
            notifyDataSetChanged();
        }

        @Override
        public void onItemClick(SafeLayoutRecyclerView recyclerView, int position, View parent)
        {
            if (recyclerView == null) {
                AppLogger.error(true, getLogTag(), "onItemClick recyclerView is null");
                return;
            }
            DevicesViewHolder holder = (DevicesViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            // A tap on a folder opens it once the card's tap animation ends; a single device's
            // card opens its page through its own click listener.
            if (holder != null && holder.mGroupBean != null && holder.mGroupBean.hasMultipleDevices()
                    && holder.classifyView != null) {
                AnimationAndViewUtils.playSingleTapUpAnimation(parent, holder.classifyView.finishAnimListener);
            }
        }

        @Override
        public boolean isDragEnabled(int position, View parent)
        {
            return true;
        }

    /**
     * 设备卡片走子空间的滑倒
     *
     * @param startPosition 子空间中的起始位置
     * @param subAdapter 子引擎
     * @return 插入的位置
     */
    @Override
    public int onLeaveSubRegion(int startPosition, PrimitiveSimpleAdapter.SimpleSubAdapter subAdapter) {
        // Moves a device dragged out of a group into a new top-level card at the end of the main
        // list. It returns -1 when there is no sub adapter. Otherwise it returns the node count
        // taken before the insert, which is the new card's index.
        if (subAdapter == null) {
            AppLogger.error(true, getLogTag(), "onLeaveSubRegion simpleSubAdapter is null");
            return -1;
        }
        int parentPosition = subAdapter.parentPosition;
        // Uses the enclosing currentPage, not the sub adapter's pageNumber, to turn startPosition
        // into a device index. Example: with 5 nodes, parentPosition 2, 6 columns, currentPage 1
        // and startPosition 1, device 7 of node 2 becomes node 5.
        int selectedPosition = getColumnCount() * currentPage + startPosition;
        DevicesAdapter devicesAdapter = (DevicesAdapter) PrimitiveSimpleAdapter.this;
        DeviceCardList cardList = devicesAdapter.cardList;
        int insertPosition = cardList.nodeList.size();
        if (insertPosition > parentPosition) {
            DeviceGroup node = cardList.nodeList.get(parentPosition);
            List<HomeDeviceCard> devices = node.devices;
            // When the index is past the group's end, no device moves, but refresh still runs.
            if (devices != null && devices.size() > selectedPosition) {
                HomeDeviceCard device = selectedPosition >= node.devices.size() ? null : node.devices.remove(selectedPosition);
                cardList.insertDevice(cardList.nodeList.size(), device);
            }
        }
        devicesAdapter.cardList.refresh();

        if (subAdapter.parentPosition != -1) {
            // The parent's span size is read after refresh. A span of 0 or less is treated as the
            // group card being gone and its row is removed; otherwise the row is rebound.
            int size = PrimitiveSimpleAdapter.this.getSpanSize(subAdapter.parentPosition) + 1;
            // The insert is reported only when the new index lies within the refreshed item count;
            // in the example, 5 < 6.
            if (insertPosition >= 0 && insertPosition < getItemCount()) {
                notifyItemInserted(insertPosition);
            }
            // If the new card landed at or before the parent, the parent has moved down one. With
            // the end insert of the example, 5 > 2, so it stays at 2.
            int currPosition = insertPosition <= subAdapter.parentPosition ? subAdapter.parentPosition + 1 : subAdapter.parentPosition;
            if (size <= 1) {
                notifyItemRemoved(currPosition);
            } else {
                notifyItemChanged(currPosition);
            }
        }
        return insertPosition;
    }

        @Override
        public void hideOrShowItem(SafeLayoutRecyclerView recyclerView, int position, boolean enable)
        {
            if (recyclerView == null) {
                AppLogger.warn(true, getLogTag(), "hideOrShowItem recyclerView is null");
                return;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof DevicesViewHolder) {
                DevicesViewHolder devicesViewHolder = (DevicesViewHolder)viewHolder;
                devicesViewHolder.hideOrShowItem(enable);
            }
        }



        @Override
        public int getItemCount()
        {
            // The main item count is the node count, or 0 while cardList or its node list is
            // missing.
            DeviceCardList cardList = ((DevicesAdapter) PrimitiveSimpleAdapter.this).cardList;
            int count = 0;
            if (cardList != null && cardList.nodeList != null) {
                count = cardList.nodeList.size();
            }
            return count;
        }

        @Override
        public int getItemViewType(int position)
        {
            // A child position of -1 marks a main-list item.
            return PrimitiveSimpleAdapter.this.getViewType(position,-1);
        }
    }



    //////////////////////////////////////////////////////////////////////////////////业务接口///////////////////////////////////////////////////////////////////
    public abstract DevicesViewHolder createViewHolder( ViewGroup parent, int viewType);
    /**
     * Called with a main-list position to fill a top-level card.
     */
    public abstract void bindViewHolder(DevicesViewHolder holder, int position);
    /**
     * fatherPostion is the group's main-list index, and position is the absolute device index
     * within that group, not a page slot.
     */
    public abstract void bindItem(DevicesViewHolder holder,int fatherPostion, int position);

    public abstract DeviceGroup getNode(int postion);

    /**
     * view的Item 类型
     * @param position 位置
     * @param childPosition 子位置，主空间中为-1
     * @return 类型
     */
    public abstract int getViewType(int position,int childPosition);
    /**
     * 获取 Card 的高度
     * @param position 位置
     * @return number
     */
    public abstract int getSpanSize(int position);

    /**
     * 刷新Item
     *
     * @param position position
     */
    public void refreshItem(int position) {
        // The position itself is passed as the payload, so the payload overload is used, where the
        // getIsSpritePay full rebind or the base adapter handles it.
        mainAdapter.notifyItemChanged(position, position);
    }
}
