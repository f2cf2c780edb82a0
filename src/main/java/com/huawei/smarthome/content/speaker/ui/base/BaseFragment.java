package com.huawei.smarthome.content.speaker.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {
}
