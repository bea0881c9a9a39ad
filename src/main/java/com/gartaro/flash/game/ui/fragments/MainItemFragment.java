/*
 * Wraps a MainItemView built from the fragment's tag and url arguments.
 */
package com.gartaro.flash.game.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartaro.flash.game.ui.view.MainItemView;

/**
 * 主界面分页：显示参数 tag 与 url 对应的网页
 */
public class MainItemFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is created; without them getArguments returns null
        // and this line throws.
        return new MainItemView(getActivity(), getArguments().getString("tag"), getArguments().getString("url"));
    }
}
