package com.milavio.ui.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.milavio.R;
import com.milavio.logic.PackageLogic;
import com.milavio.ui.activities.WelcomeActivity;

/**
 * The welcome screen's two pages: a greeting, then the app's promise. Each page's button moves the
 * welcome screen on.
 */
public class WelcomePagerAdapter extends FragmentPagerAdapter {

    public WelcomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return WelcomePageFragment.newInstance(position);
    }

    public static class WelcomePageFragment extends Fragment {
        private static final String ARG_PAGE = "arg_page";

        static WelcomePageFragment newInstance(int page) {
            WelcomePageFragment fragment = new WelcomePageFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_PAGE, page);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_welcome_page, container, false);
            TextView titleTextView = view.findViewById(R.id.welcome_title_text_view);
            Button nextButton = view.findViewById(R.id.welcome_next_button);
            if (requireArguments().getInt(ARG_PAGE) == 0) {
                titleTextView.setText(String.format(getString(R.string.Welcome_to_s), PackageLogic.getInstance().getAppName(requireContext())));
            } else {
                titleTextView.setText(R.string.All_your_contacts_in_one_place);
            }
            nextButton.setOnClickListener(v -> ((WelcomeActivity) requireActivity()).selectNextPage());
            return view;
        }
    }
}
