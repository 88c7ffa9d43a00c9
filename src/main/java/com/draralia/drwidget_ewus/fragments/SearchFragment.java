/*
 * Lets the user look up a PESEL, either typed in or picked from a locally stored patient list that
 * filters as the user types. The check button, the Enter or Search key and an incoming
 * PATIENT_PESEL intent extra all lead to searchAction, which validates the input and then calls
 * searchOnWeb. searchOnWeb sends the request with this fragment as the callback. callback hides
 * the progress indicator and either shows an error dialog and logs to Sentry, or stores the
 * patient when the response is complete and navigates to ResultFragment. Patients picked through
 * the adapter skip validation and go straight to searchOnWeb.
 */
package com.draralia.drwidget_ewus.fragments;

import _pl.draralia.WsUtils;
import _pl.draralia.ws.response.ExecuteServiceResponse;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.db.embeded.UpdateService;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;
import com.draralia.drwidget_ewus.R;
import com.draralia.drwidget_ewus.databinding.ActivityMainBinding;
import com.draralia.drwidget_ewus.model.Config;
import com.draralia.drwidget_ewus.model.CustomAdapter;
import com.draralia.drwidget_ewus.model.DataBase;
import com.draralia.drwidget_ewus.model.Patient;

import java.util.HashMap;
import java.util.List;

public class SearchFragment extends BaseFragment implements UpdateService.Callback<ExecuteServiceResponse>, CustomAdapter.OnPeselChecked {

    /**
     * Created in onCreateView and used by every later lifecycle method and listener.
     */
    private ActivityMainBinding binding;
    /**
     * Created once in onActivityCreated and kept across view recreation; the text watcher relies
     * on it, so it must exist before the input text changes.
     */
    private CustomAdapter adapter;
    /**
     * Set in onActivityCreated, before onResume and doInBackground read the patient list from it.
     */
    private DataBase db;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    // PESEL checksum: weighted digit sum including the control digit must be divisible by 10
    private static boolean validatePesel(String pesel) {
        // Inputs that are not exactly 11 characters are rejected before any digit is read. The
        // first ten digits are weighted 1,3,7,9,1,3,7,9,1,3 and the control digit 1. For example,
        // "10000000009" gives 1+9=10 and passes, while "10000000001" gives 2 and fails. A
        // non-digit character makes Integer.parseInt throw NumberFormatException.
        if (pesel.length() != 11) return false;
        int w = 0;
        w += Integer.parseInt(Character.toString(pesel.charAt(0)));
        w += 3 * Integer.parseInt(Character.toString(pesel.charAt(1)));
        w += 7 * Integer.parseInt(Character.toString(pesel.charAt(2)));
        w += 9 * Integer.parseInt(Character.toString(pesel.charAt(3)));
        w += Integer.parseInt(Character.toString(pesel.charAt(4)));
        w += 3 * Integer.parseInt(Character.toString(pesel.charAt(5)));
        w += 7 * Integer.parseInt(Character.toString(pesel.charAt(6)));
        w += 9 * Integer.parseInt(Character.toString(pesel.charAt(7)));
        w += Integer.parseInt(Character.toString(pesel.charAt(8)));
        w += 3 * Integer.parseInt(Character.toString(pesel.charAt(9)));
        w += Integer.parseInt(Character.toString(pesel.charAt(10)));
        return w % 10 == 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = ActivityMainBinding.inflate(inflater, container, false);
        LinearLayout view = binding.getRoot();

        // buttons listeners
        binding.checkBtn.setOnClickListener(v -> searchAction());

        // Each keystroke re-filters the adapter with the current text, so the list narrows to
        // matching patients.
        binding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Fires the search once per Enter or Search key press, on key release, and consumes only
        // that event; every other key is returned unhandled.
        binding.inputField.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    searchAction();
                    return true;
                }
            }
            return false;
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // The database is obtained here because onResume, which comes after this method, reads
        // from it immediately.
        db = DataBase.getInstance(appCompatActivity);

        super.onActivityCreated(savedInstanceState);

        appCompatActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Reuses the adapter if the fragment instance survives a view recreation, and binds it to
        // the new list view.
        if (adapter == null) adapter = new CustomAdapter(appCompatActivity);
        adapter.setOnPeselCheckedListener(this);
        binding.usersList.setAdapter(adapter);

        // An incoming PESEL is put into the field, which already filters through the adapter
        // created above, and then searched with a simulated button click. The extra is removed
        // first, so a later recreation of this fragment does not repeat the search.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("PATIENT_PESEL")) {
                binding.inputField.setText(extras.getString("PATIENT_PESEL"));
                getActivity().getIntent().removeExtra("PATIENT_PESEL");
                binding.checkBtn.performClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored patients synchronously and re-applies the current input as the
        // filter, so the list matches the field after returning to this screen.
        adapter.setData(db.patientsList(getActivity(), true));
        adapter.getFilter().filter(binding.inputField.getText());
    }

    @Override
    protected List<Patient> doInBackground() {
        // Produces the same list that onResume loads; onPostExecute below applies a list to the
        // adapter and re-filters it in the same way.
        return db.patientsList(getActivity(), true);
    }

    @Override
    protected void onPostExecute(Object items) {
        super.onPostExecute(items);
        adapter.setData((List<Patient>) items);
        adapter.getFilter().filter(binding.inputField.getText());
    }

    private void searchOnWeb(String pesel) {

        // Stops before any request or progress indicator when the network check reports it
        // disabled.
        if (NavigationUtils.isNetworkDisabledWithAlertDialog((AppCompatActivity) getActivity())) {
            return;
        }

        // Progress stays visible until callback calls hideProgress.
        showProgress();

        // The stored config decides both the request payload and, through isTest, which WsUtils
        // instance sends it.
        Config config = Config.getInstance(getActivity().getPreferences(Context.MODE_PRIVATE));
        WsUtils.getInstance(config.isTest())
                .executeService(config.getRequest(), pesel, this);
    }

    private void searchAction() {
        searchAction(false);
    }

    /**
     * fromAlert is true only when the user confirmed the checksum warning dialog, so the second
     * pass skips the checksum and searches anyway.
     */
    private void searchAction(final boolean fromAlert) {

        String pesel = binding.inputField.getText().toString();

        // Empty input shows a warning dialog and never reaches the web search.
        if (pesel.isEmpty()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle(getString(R.string.warningPesel))
                    .setMessage(getString(R.string.noPeselData))
                    .setNegativeButton(getString(R.string.ok), null);
            if (getActivity() != null) {
                FragmentDialogUtil.convertAlertDialog(dialog).show(getActivity().getSupportFragmentManager(), "EXECUTE_EWUS_ALERT");
            }
        } else {
            try {
                // Parsed only to reject non-numeric input through the catch below. A leading sign
                // passes this parse, but then makes validatePesel's digit parse throw, which lands
                // in the same catch.
                Long.parseLong(pesel);

                if (!fromAlert && !validatePesel(pesel)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(getString(R.string.warningPesel))
                            .setMessage(getString(R.string.peselNotCorrect))
                            .setNegativeButton(getString(R.string.noPesel), null)
                            .setPositiveButton(getString(R.string.yesPesel), (dialog1, which) -> searchAction(true));
                    if (getActivity() != null) {
                        FragmentDialogUtil.convertAlertDialog(dialog).show(getActivity().getSupportFragmentManager(), "EXECUTE_EWUS_ALERT");
                    }
                } else {
                    searchOnWeb(pesel);
                }
            } catch (NumberFormatException e) {
                // Non-numeric input gets a short toast and is reported to Sentry together with the
                // rejected text.
                Toast.makeText(getActivity(), getString(R.string.searchOnlyPesel), Toast.LENGTH_SHORT).show();
                HashMap<String, String> params = new HashMap<>();
                params.put("pesel", pesel);
                SentryUtils.logSentryHttpError(getActivity(), e, "Wyszukiwanie", "Błędny pesel", params);
            }
        }
    }

    @Override
    public void callback(final ExecuteServiceResponse data) {
        hideProgress();
        if (data == null || data.isError()) {
            // Collects context for the Sentry report sent at the end of this branch.
            HashMap<String, String> params = new HashMap<>();
            if (data == null) {
                Log.d("SEARCH_RESP", "data is null");
                params.put("data", "null");
            } else {
                params.put("data error", data.getError());
                Log.d("SEARCH_RESP", data.getError());
            }
            String closeText = getString(R.string.closeErrorMessage);
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            String alertTitle = getString(R.string.thereIsAnError);
            // The "SessionExceptionMsg" error gets a login-data explanation, any other error shows
            // its raw text, and a null response shows a generic message.
            if (data != null && data.getError().equals("SessionExceptionMsg")) {
                params.put("wyjaśnienie błędu", "niepoprawne dane logowania");
                params.put("błąd z api", data.getError());
                dialog.setTitle(alertTitle)
                        .setMessage(getString(R.string.loggingDataProbablyError))
                        .setPositiveButton(closeText, null);
            } else if (data != null) {
                params.put("błąd z api", data.getError());
                dialog.setTitle(alertTitle).setMessage(data.getError())
                        .setPositiveButton(closeText, null);
            } else {
                dialog.setTitle(alertTitle)
                        .setMessage(getString(R.string.unknownException))
                        .setPositiveButton(closeText, null);
            }
            // The dialog is shown only while the fragment is attached, but the Sentry report below
            // is sent either way.
            if (getActivity() != null) {
                FragmentDialogUtil.convertAlertDialog(dialog).show(getActivity().getSupportFragmentManager(), "EwusErrorDialog");
            }
            SentryUtils.logSentryHttpError(getActivity(), "Błąd wyszukiwania", "Wyszukiwanie", "Błąd podczas wyszukiwania - błąd z api", params);
        } else {
            // Built on every successful response, though it is stored only when the response is
            // complete.
            final Patient patient = new Patient(
                    data.getName(),
                    data.getSurname(),
                    data.getPesel(),
                    data.isQualified(),
                    data.getRequestDate(),
                    data.getOperationId(),
                    data.getXml()
            );

            if (data.isComplete()) {
                DataBase.getInstance(getActivity()).addPatient(getActivity(), patient);
            }

            // Navigation to the result screen happens whether or not the patient was saved.
            showResultsActivity(data);
        }
    }

    public void showResultsActivity(ExecuteServiceResponse data) {
        // The response travels to ResultFragment through its serialized arguments; reloadData is
        // called after navigating.
        ResultFragment fragment = ResultFragment.newInstance(data);
        getActivityBase().navigate(fragment, NavigationLevel.SECOND);
        reloadData();
    }

    @Override
    public void onPesel(String pesel) {
        searchOnWeb(pesel);
    }
}
