/*
 * A settings screen that keeps the account, province, provider and test-server choice in a shared
 * Config, checks the login against the web service and exports stored patient reports as a zip.
 * Field values go from the views into cfg in saveConfig, which every login check runs first, and
 * back into the views in loadConfig at creation. Leaving the screen by back, finish or any
 * startActivity first runs a login on a background thread and asks before going on if it fails.
 * Export writes one XML file per patient, lets the user tick rows, zips the picked files and
 * grants read access until onDestroy revokes it.
 */
package com.draralia.drwidget_ewus;

import _pl.draralia.WsUtils;
import _pl.draralia.ws.request.LoginRequest;
import _pl.draralia.ws.response.LoginResponse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.UpdateService;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;
import com.draralia.drwidget_ewus.model.Config;
import com.draralia.drwidget_ewus.model.DataBase;
import com.draralia.drwidget_ewus.model.Patient;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The Class ConfigActivity. Class initializes configuration functions
 * and tests.
 */
public class ConfigActivity extends BaseEwusActivity {


    /**
     * Extra key under which the province is read from the result intent in onActivityResult.
     */
    static final String PROVINCE = "PROVINCE";

    /**
     * Request code that ties the result in onActivityResult to the province picker started in
     * onProvinceBtn.
     */
    public static final int PROVINCE_REQUEST = 21334;

    /** List file names that are to be archived in a zip file. */
    private ArrayList<String> files;

    /** Variable containing the configuration details. */
    private Config cfg;

    /** Field responsible for connecting to the database. */
    private DataBase db;

    /**
     * The exportedPath will be build of this
     * '/storage/emulated/0/Android/data/com.draralia.drwidget_ewus/files/.DrWidget-eWUS/'
     */
    private String exportPathStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The path ends with a slash, so file names are appended straight to it in sendEmail and
        // sendPickedData.
        exportPathStart =  String.format("%s/.DrWidget-eWUS/", getExternalFilesDir(null).getAbsolutePath());
        Log.d("EXPORT_PATH", exportPathStart);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        // Settings live in this activity's private preferences, so loadConfig must run after cfg
        // is set.
        this.cfg = Config.getInstance(getPreferences(Context.MODE_PRIVATE));

        loadConfig();
        // The doctor flag is set and stored on every creation of this screen.
        cfg.setDoctorChecked(true);
        cfg.saveConfig();

        // The connection is opened for reading and closed at once. db stays as the object that
        // sendEmail later asks for the patient list.
        db = new DataBase(this);
        db.getReadableDatabase();
        db.close();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ConfigActivity.class);
    }

    public void onResume() {
        super.onResume();
        // The listeners are set again on each resume through method references, so the buttons
        // need no onClick attributes in the layout.
        findViewById(R.id.provinceLayout).setOnClickListener(this::onProvinceBtn);
        findViewById(R.id.check_login).setOnClickListener(this::checkLogin);
        findViewById(R.id.export_data).setOnClickListener(this::exportData);
    }

    /**
     * Stores the information about the configuration in the 'data' variable.
     */
    private void saveConfig() {
        // The view ids read here must match those written in loadConfig, or a value shown on
        // screen would not be the one saved.
        TextView user_name_view = findViewById(R.id.user_name);
        TextView user_pass_view = findViewById(R.id.user_pass);
        TextView province_view = findViewById(R.id.province);
        CheckBox provider_view = this.findViewById(R.id.provider_checkbox);
        TextView provider_name_view = findViewById(R.id.provider_name);
        CheckBox cbTestServer = this.findViewById(R.id.cbTestServer);

        cfg.setName(user_name_view.getText().toString());
        cfg.setPassword(user_pass_view.getText().toString());
        cfg.setProvince(province_view.getText().toString());
        cfg.setProvider(provider_view.isChecked());
        cfg.setProviderId(provider_name_view.getText().toString());
        cfg.setTest(cbTestServer.isChecked());

        // Persists the values just copied, so the request that doLogin builds next uses what is on
        // screen.
        cfg.saveConfig();
    }

    /**
     * Loads (assigns) information on configuration from the 'data' and puts it
     * into the appropriate text fields for viewing.
     */
    private void loadConfig() {
        TextView userNameView = findViewById(R.id.user_name);
        TextView userPassView = findViewById(R.id.user_pass);
        TextView provinceView = findViewById(R.id.province);
        CheckBox providerView = this.findViewById(R.id.provider_checkbox);
        TextView providerNameView = findViewById(R.id.provider_name);
        CheckBox cbTestServer = this.findViewById(R.id.cbTestServer);

        userNameView.setText(cfg.getName());
        userPassView.setText(cfg.getPassword());
        provinceView.setText(cfg.getProvince());
        providerView.setChecked(cfg.isProvider());
        providerNameView.setText(cfg.getProviderId());
        cbTestServer.setChecked(cfg.isTest());
    }

    public void onProvinceBtn(View v) {
        Intent intent = new Intent(this, ProvinceActivity.class);
        startActivityForResult(intent, PROVINCE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result is OK, data and its extras are used as they are. The new province goes
        // into both the view and cfg, and it is stored the next time saveConfig copies the view.
        if (PROVINCE_REQUEST == requestCode && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String province = extras.getString(PROVINCE);
            ((TextView) findViewById(R.id.province)).setText(province);
            cfg.setProvince(province);
        }
    }

    /**
     * Sends data in an archived file.
     * @param v
     */
    public void exportData(View v) {
        sendEmail();
    }

    /**
     * Method checks the user logs to the server for synchronization.
     * @param v
     */
    public void checkLogin(View v) {
        // The dialog is built inside the callback, which doLogin always runs on the UI thread.
        doLogin(response -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.logging));
            builder.setPositiveButton(getString(R.string.closeLogging), null);
            if (response.isError()) {
                builder.setMessage(getString(R.string.loggingFailure).concat(" ").concat(response.getError()));
                Log.d("checkLogin", response.getError());
            } else {
                String login = response.getLogin();
                String code;
                // A reply in brackets carries a three-character code. For "[123] text", the code
                // is "123" and the login becomes "text", the part after the first space. Without
                // brackets the code is "000".
                if (login.contains("[") && login.contains("]")) {
                    code = login.substring(1, 4); // search code
                    login = login.substring(login.indexOf(" ") + 1); //remove code
                } else code = "000";
                // A code of "000" shows the reply as plain text. Any other code shows it as HTML
                // under the success header, with the warning phrase made bold and followed by a
                // line break.
                if (code.equals("000"))
                    builder.setMessage(login);
                else {
                    String message = String.format("%s<br><br>%s", getString(R.string.loggedSucceedly), login);
                    if (message.contains(getString(R.string.lookOutWykrzyknik)))
                        message = message.replace(getString(R.string.lookOutWykrzyknik), String.format("<b>%s</b><br>", getString(R.string.lookOutWykrzyknik)));
                    builder.setMessage(Html.fromHtml(message));
                }
            }
            FragmentDialogUtil.convertAlertDialog(builder).show(getSupportFragmentManager(), getClass().getName());
        });
    }

    @Override
    public void onBackPressed() {
        // Going back opens the main screen, but only through the same login check as any other
        // start.
        this.login(MainActivity.getStartIntent(this));
    }

    /**
     * Every startActivity from this activity, including the chooser in sendPickedData, first runs
     * a login check.
     */
    public void startActivity(Intent intent) {
        this.login(intent);
    }

    private void login(final Intent intent) {
        doLogin(response -> {
            if (response.isError()) {
                showConfirmCloseDialog(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The superclass call skips the override above, which would otherwise
                        // start another login.
                        ConfigActivity.super.startActivity(intent);
                    }
                });
            } else ConfigActivity.super.startActivity(intent);
        });
    }

    @Override
    public void finish() {
        // Closing the screen is delayed until the login reply arrives. A failed login leaves the
        // choice to the user.
        doLogin(response -> {
            if (response.isError()) {
                showConfirmCloseDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfigActivity.super.finish();
                    }
                });
            } else ConfigActivity.super.finish();
        });
    }

    private void showConfirmCloseDialog(DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.loginError));
        alert.setMessage(getString(R.string.badLoginDatasStayOrGo));
        // Yes only dismisses the dialog and keeps the screen open. No runs the listener, which
        // goes on with the start or close.
        alert.setPositiveButton(getString(R.string.yes), null);
        alert.setNegativeButton(getString(R.string.no), listener);
        FragmentDialogUtil.convertAlertDialog(alert).show(this.getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // Ends the read access that sendPickedData granted on the last archive. Nothing is revoked
        // if no archive was offered.
        if (sharedZip != null)
            revokeUriPermission(sharedZip, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        super.onDestroy();
    }

    /** The last archive offered for sending, whose read access ends with this screen. */
    private Uri sharedZip;

    //_selections array is used by AlertDialog to make checkboxes
    private boolean[] _selections;

    /**
     * Method used to send data in an archived file.
     */
    private void sendEmail() {
        String state = Environment.getExternalStorageState();
        // Export goes on only when shared storage is mounted. Otherwise the alert in the else
        // branch is shown.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File exportDir = new File(this.exportPathStart);
            // mkdir creates just the last folder, below the app's external files folder.
            if (!exportDir.exists())
                Log.d("FOLDER CREATED", String.format("Folder created: %s", exportDir.mkdir()));
            List<Patient> data = db.patientsList(this, false);
            if (data.isEmpty()) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.lookOut))
                        .setMessage(getString(R.string.noDataEmail))
                        .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> { })
                        .show();
                return;
            }
            files = new ArrayList<>();
            // Row 0 of the dialog is 'check/uncheck all', so the report files[i] sits at row i + 1 in
            // both cs and _selections.
            int countLen = data.size() + 1; // 1 -> for check/uncheck all;
            CharSequence[] cs = new CharSequence[countLen];
            cs[0] = getString(R.string.checkUncheckAll);
            for(int i = 0; i < data.size(); i++) {
                Patient p = data.get(i);
                // Colons are stripped from the date in the file name, so a time such as 10:15
                // becomes 1015. Two patients with the same surname and date share one path, so the
                // later write overwrites the earlier file.
                String filepath = String.format("%s%s_%s.xml", this.exportPathStart,
                        p.getSurname(), p.getDate().replaceAll(":", ""));
                try (Writer fout = new BufferedWriter(
                            new OutputStreamWriter(
                            SentryFileOutputStream.Factory.create(new FileOutputStream(filepath), filepath), StandardCharsets.UTF_8
                            ))) {
                    fout.write(p.getXML());
                    files.add(filepath);
                    // The row is set from files.size() after the add, so rows stay tied to their
                    // files when a write fails. With three patients and the second failing, files
                    // holds two paths, rows 1 and 2 are filled and row 3 stays null.
                    cs[files.size()] = String.format("%s %s", p.getSurname(), p.getDate());
                } catch(IOException e) {
                    if (e.getMessage() != null)
                        Log.i("XMLWrite", e.getMessage());
                    // A failed write is reported and that patient is skipped. Its path is not
                    // added to files, nor its row to cs.
                    SentryUtils.logSentryHttpError(this, e, "Email", "Błąd wysyłania raportów");
                    continue;
                }
            }
            // Trims the unused rows left by failed writes, so the dialog and _selections both have
            // files.size() + 1 entries.
            cs = Arrays.copyOf(cs, files.size() + 1);
            this._selections = new boolean[cs.length];
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.checkRaportToSend))
                    //Listener of the Classic checkboxes
                    .setMultiChoiceItems(cs, _selections, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            // The dialog keeps _selections in step for single rows. Row 0 also
                            // ticks or clears every row, itself included, in both the list and the
                            // array.
                            if (which == 0) {
                                ListView list = ((AlertDialog) dialog).getListView();
                                //// on check or uncheck click
                                for (int i = 0; i < list.getCount(); i++) {
                                    list.setItemChecked(i, isChecked);
                                    _selections[i] = isChecked;
                                }
                            }
                        }
                    })
                    // Set the action buttons and thier listener
                    .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                        // Sending starts only from the positive button, reading the ticks in
                        // _selections.
                        if (id == DialogInterface.BUTTON_POSITIVE)
                            sendPickedData();
                    })

                    .create();
            builder.create().show();
        } else {
                Log.i("export", "external storage is not writable");
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.checkRaportToSend))
                        .setMessage(getString(R.string.NoPlaceForRaport))
                        .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> { })
                        .show();
        }
    }

    private void sendPickedData() {
        ArrayList<String> pickedFiles = new ArrayList<>();
        // Row i + 1 of _selections matches files[i]. Nothing happens when no report is ticked, and
        // the XML files stay on disk.
        for(int i = 0; i < files.size(); i++) {
            if(_selections[i + 1]) //because first item is 'check/uncheck all'
                pickedFiles.add(files.get(i));
        }
        if(!pickedFiles.isEmpty()) {
            // The archive always has the same name, so each export overwrites the previous one.
            String zipFilePath = String.format("%seWusData.zip", exportPathStart);
            Compress c = new Compress(pickedFiles, zipFilePath);
            // A failed archive is not sent.
            if (!c.zip()) return;

            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("application/zip");
            Uri uri;
            // From Android N a content URI from the app's FileProvider is used, with an authority
            // of the package name plus ".provider". Older versions use a plain file URI.
            if(Utils.isAndroidVersionOrHigher(VERSION_CODES.N))
                uri = FileProvider.getUriForFile(this, String.format("%s.provider", this.getApplicationContext().getPackageName()), new File(zipFilePath));
            else uri = Uri.fromFile(new File(zipFilePath));
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // The clip data carries the same URI, so the read grant flag applies to the stream the
            // receiver opens.
            send.setClipData(ClipData.newRawUri("", uri));
            if(Utils.isAndroidVersionOrHigher(VERSION_CODES.N))
                send.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Read access is also granted explicitly to every app that can handle the send intent,
            // until this screen is destroyed.
            sharedZip = uri;
            List<ResolveInfo> resolvedIntentActivities = this.getPackageManager().queryIntentActivities(send, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                String packageName = resolvedIntentInfo.activityInfo.packageName;
                this.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // This goes through the overridden startActivity, so the chooser opens only after the
            // login check.
            startActivity(Intent.createChooser(send, getString(R.string.sendBy)));
            // Every written XML file is deleted, ticked or not. The archive itself stays until the
            // next export.
            for (String f : files)
                Log.d("DELETED", String.format("deleted %s", new File(f).delete()));
        }
    }

    /**
     * Writes a set of files into one zip archive. It is an inner class, so it can report errors
     * with this activity as context.
     */
    class Compress {
        private static final int BUFFER = 2048;

        private final Set<String> files;
        private final String zipFile;

        public Compress(ArrayList<String> files, String zipFile) {
            // The set drops duplicate paths, so two patients sharing a file name give one entry.
            // The order of entries follows the set, not the list.
            this.files = new HashSet<>(files);
            this.zipFile = zipFile;
        }

        /** Returns false when the archive could not be written whole. */
        public boolean zip() {
            // Closing the zip stream at the end of the try writes the archive's central directory.
            try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    SentryFileOutputStream.Factory.create(new FileOutputStream(zipFile), zipFile)))) {
                byte data[] = new byte[BUFFER];

                for (String file : files) {
                    Log.v("Compress", String.format("Adding: %s", file));
                    FileInputStream fi = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
                    try (BufferedInputStream origin = new BufferedInputStream(fi, BUFFER)) {

                        // Entries are named after the part of the path after the last slash, so
                        // the archive has no folders.
                        ZipEntry entry = new ZipEntry(file.substring(file.lastIndexOf("/") + 1));
                        out.putNextEntry(entry);
                        int count;

                        // Copies each file in chunks of up to BUFFER bytes until read returns -1
                        // at the end of the file.
                        while ((count = origin.read(data, 0, BUFFER)) != -1) {
                            out.write(data, 0, count);
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                HashMap<String, String> params = new HashMap<>();
                SentryUtils.logSentryDefaultError(ConfigActivity.this, e, "Kompresja", "Błąd kompresowania do zipa", params);
                return false;
            }
        }
    }


    /**
     * Method used for logging into the server. The call waits for the server, so it runs off the
     * UI thread, and the callback gets the data confirming or not completing the correct sign on it.
     */
    private void doLogin(UpdateService.Callback<LoginResponse> callback) {
        // Runs on the calling thread before the thread starts, so the request is built from the
        // values shown on screen.
        this.saveConfig();
        LoginRequest req = cfg.getRequest();
        // The test flag chooses which service instance the login goes to.
        WsUtils ws = WsUtils.getInstance(cfg.isTest());
        new Thread(() -> {
            // Blocking network call, hence the separate thread.
            LoginResponse response = ws.loginSync(req);
            // A null reply becomes an error response so callers can always call isError. The
            // request's SOAP text, without the password, is attached to the report.
            if (response == null) {
                response = new LoginResponse(null, null, null
                        , getString(R.string.unknownErro));
                HashMap<String, String> params = new HashMap<>();
                params.put("soap", new LoginRequest(req.getCredentials(), null).toSoap());
                SentryUtils.logSentryHttpError(this, "Błąd logowania", "Logowanie", "Błąd logowania", params);
            }
            // A final copy is needed because the lambda below cannot capture the reassigned
            // response.
            LoginResponse answer = response;
            runOnUiThread(() -> callback.callback(answer));
        }).start();
    }
}
