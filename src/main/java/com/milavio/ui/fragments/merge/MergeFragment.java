package com.milavio.ui.fragments.merge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.ui.activities.MergeActivity;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

/**
 * The merge app's merge tab: starts the automatic merge (MergeActivity).
 */
public class MergeFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merge, container, false);
        view.findViewById(R.id.merge_button).setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), MergeActivity.class));
            requireActivity().overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
        });
        return view;
    }

    @Override
    protected void setThemeValues(View view) {
        ((TextView) view.findViewById(R.id.merge_text_view)).setTextColor(ContextCompat.getColor(view.getContext(), ThemeUtils.getTitleColor()));
    }
}
