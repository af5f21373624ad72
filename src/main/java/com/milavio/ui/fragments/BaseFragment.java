package com.milavio.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the old View-based screens: each one colours its views for the current theme once they exist.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setThemeValues(view);
    }

    protected abstract void setThemeValues(View view);

    /** The "please wait" dialog of the screens that wait on the server; made on first show. */
    protected ProgressDialog _progressDialog;

    protected void showProgressDialog() {
        if (_progressDialog == null) {
            _progressDialog = new ProgressDialog(getActivity());
            _progressDialog.setCancelable(false);
            _progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!_progressDialog.isShowing()) {
            _progressDialog.setMessage(getString(com.milavio.R.string.Please_wait));
            _progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }
}
