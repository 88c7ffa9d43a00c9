/*
 * Shows the outcome of one service check, passed in as a serialized ExecuteServiceResponse.
 * newInstance stores the response in the fragment arguments, and onCreateView reads it back. It
 * then colours and labels the result banner, fills the name, PESEL, validity and operation id
 * fields, and builds one row per additional info. An error response or a missing response sets
 * only the banner and leaves every other field as the layout declares it.
 */
package com.draralia.drwidget_ewus.fragments;

import _pl.draralia.ws.response.AdditionalInfo;
import _pl.draralia.ws.response.ExecuteServiceResponse;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_ewus.R;
import com.draralia.drwidget_ewus.databinding.ActivityResultBinding;
import com.draralia.drwidget_ewus.databinding.InfoLayoutBinding;
import com.draralia.drwidget_ewus.databinding.WarningLayoutBinding;

public class ResultFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read back in onCreateView, so both sides must use
     * this same constant.
     */
    private static final String RESULT_KEY = "result";

    public static ResultFragment newInstance(ExecuteServiceResponse result) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(RESULT_KEY, result);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final ActivityResultBinding binding = ActivityResultBinding.inflate(inflater, container, false);
        LinearLayout view = binding.getRoot();

        Bundle args = getArguments();
        if (args != null) {

            // Null when no response was stored under the key, which falls through to the
            // unexpected-error banner at the end.
            final ExecuteServiceResponse result = (ExecuteServiceResponse) args.getSerializable(RESULT_KEY);

            // An error response wins over the qualification flag and updates only the banner text
            // and background; name, PESEL, date and infos are left untouched.
            if (result != null && result.isError()) {
                binding.checkResult.setBackgroundColor(Color.LTGRAY);
                binding.checkResult.setText(result.getError());
            } else if (result != null) {
                if (result.isQualified()) {
                    binding.checkResult.setBackgroundColor(Color.rgb(46, 139, 61));
                    binding.checkResult.setText(getString(R.string.verificationOk));
                } else {
                    binding.checkResult.setBackgroundColor(Color.rgb(139, 46, 46));
                    String verificationNotOkString = getString(R.string.verificationNotOk);
                    // With no status, a second line is appended after a newline, chosen by
                    // isCanceled; when a status is present only the base not-ok message is shown.
                    if (result.getStatus() == null) {
                        if (result.isCanceled()) {
                            verificationNotOkString = String.format("%s\n%s", verificationNotOkString, getString(R.string.inactualPesel));
                        } else {
                            verificationNotOkString = String.format("%s\n%s", verificationNotOkString, getString(R.string.noPersonInCWU));
                        }
                    }
                    binding.checkResult.setText(verificationNotOkString);
                }

                binding.nameSurnameValue.setText(result.getDisplayName());

                // The dn section and the View09 view are shown or hidden together, so they never
                // disagree.
                if (result.isDn()) {
                    binding.dnLayout.setVisibility(View.VISIBLE);
                    binding.View09.setVisibility(View.VISIBLE);
                } else {
                    binding.dnLayout.setVisibility(View.GONE);
                    binding.View09.setVisibility(View.GONE);
                }

                final int infosSize = result.getAdditionalInfos().size();
                if (infosSize > 0) {

                    // Clears existing children first, so the container holds exactly one row per
                    // info from this response.
                    binding.additionalInfos.removeAllViews();
                    binding.additionalInfos.setVisibility(View.VISIBLE);

                    boolean isUkrainian = false;

                    for (AdditionalInfo info : result.getAdditionalInfos()) {
                        LinearLayout layout;
                        // Level "O" gets the warning row layout and every other level gets the
                        // info row layout. Both are inflated with attachToRoot false and attached
                        // only by the addView below.
                        if (info.getLevel().equals("O")) {
                            WarningLayoutBinding warningLayoutBinding = WarningLayoutBinding.inflate(inflater, container, false);
                            warningLayoutBinding.kwarantanna.setText(info.getValue());
                            layout = warningLayoutBinding.getRoot();
                        } else {
                            InfoLayoutBinding infoLayoutBinding = InfoLayoutBinding.inflate(inflater, container, false);
                            infoLayoutBinding.kwarantanna.setText(info.getValue());
                            layout = infoLayoutBinding.getRoot();
                        }
                        binding.additionalInfos.addView(layout);
                        // The flag is shown when at least one info carries code "UKR". When the
                        // info list is empty, this branch is skipped and the flag keeps its layout
                        // visibility.
                        if (info.getCode().equals("UKR")) {
                            isUkrainian = true;
                        }
                    }

                    if (isUkrainian) {
                        binding.flag.setVisibility(View.VISIBLE);
                    } else {
                        binding.flag.setVisibility(View.GONE);
                    }
                } else {
                    binding.additionalInfos.setVisibility(View.GONE);
                }

                binding.peselValue.setText(result.getPesel());

                // Everything from the first "+" on is dropped, so "12:30+02:00" is shown as
                // "12:30"; a null value is passed to setText unchanged.
                String realValidDate = result.getTimeoutDate();
                if (realValidDate != null) {
                    if (realValidDate.contains("+")) {
                        int index = realValidDate.indexOf("+");
                        realValidDate = realValidDate.substring(0, index);
                    }
                }
                binding.validDateValue.setText(realValidDate);

                binding.operationId.setText(result.getOperationId());
            } else {
                // Reached only when the arguments exist but hold no response.
                binding.checkResult.setBackgroundColor(Color.LTGRAY);
                binding.checkResult.setText(getString(R.string.unexpectedError));
            }
        }

        return view;
    }

}
