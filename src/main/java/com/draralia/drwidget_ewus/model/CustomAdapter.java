/*
 * Binds Patient objects to list rows, filters them by name, surname or PESEL prefix, deletes a row
 * after a confirmation dialog, and passes a row's PESEL to a listener when its relaunch button is
 * tapped. oryg holds the full list given to setData. data is what the list shows: either the same
 * object as oryg or a filtered copy installed by publishResults. Holder caches each row's child
 * views in the row's tag, and getView attaches a Holder only when it inflates a new row. The
 * delete dialog casts context to AppCompatActivity, so the adapter must be built with one.
 */
package com.draralia.drwidget_ewus.model;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;
import com.draralia.drwidget_ewus.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CustomAdapter extends BaseAdapter implements View.OnClickListener, Filterable
{
    /**
     * The unfiltered list. Its contents are replaced in place, so data can share the same object
     * with it.
     */
    private final List<Patient> oryg = new ArrayList<>(0);
    private final Context context;
    private Filter filter;

    /**
     * Starts as its own empty list and only points at oryg once setData receives a non-null
     * collection.
     */
    private List<Patient> data = new ArrayList<>(0);
    private OnPeselChecked onPeselCheckedListener = null;

    public CustomAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * A recycled convertView already carries its Holder. Listeners are set again on every bind
     * because a recycled row may now show a different patient.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        View v;
        if (convertView == null)
        {
            LayoutInflater vi;
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.row_patient, parent, false);
            Holder.attachView(v);
        } else
        {
            v = convertView;
        }
        final Patient p = getItem(position);
        Holder.setData(v, p);

        ImageButton ib = v.findViewById(R.id.ibRelaunch);
        // onClick reads the PESEL back from this tag.
        ib.setTag(p.getPesel());
        ib.setOnClickListener(this);
        // Confirming removes the patient from the database before removing it from the in-memory
        // lists.
        v.findViewById(R.id.delete).setOnClickListener(v1 -> {
            AlertDialog.Builder a = new AlertDialog.Builder(context);
            a.setPositiveButton(R.string.yes, (dialog, which) -> {
                DataBase.getInstance(context).deletePatient(context, p);
                // position and p are captured at bind time. A filtered list is a separate list, so
                // the entry is dropped from the full list too.
                data.remove(position);
                if (data != oryg) oryg.remove(p);
                notifyDataSetChanged();
            });
            a.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
            a.setMessage(context.getString(com.weldanor.utils.R.string.delete)).setTitle(context.getString(com.weldanor.utils.R.string.exit_title)).setIcon(R.drawable.ic_launcher);

            // Shows the dialog through the activity's fragment manager, which is why context must
            // be an AppCompatActivity.
            FragmentDialogUtil.convertAlertDialog(a).show(((AppCompatActivity) context).getSupportFragmentManager(), FragmentDialogUtil.class.getName());

        });
        return v;
    }

    /**
     * With a null collection, oryg is left empty and data is not reassigned. A filtered data list
     * therefore keeps showing its old rows.
     */
    public void setData(Collection<Patient> c)
    {
        oryg.clear();
        if (c != null)
        {
            oryg.addAll(c);
            this.data = oryg;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public Patient getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so it changes whenever rows are removed or the filter
        // changes.
        return position;
    }

    /**
     * The tag is turned into a string and passed on only when it is not blank and a listener is
     * set.
     */
    @Override
    public void onClick(View v)
    {
        Object tag = v.getTag();
        try
        {
            String peselString = String.valueOf(tag);
            if (StringUtils.isNotBlank(peselString))
            {
                if (onPeselCheckedListener != null)
                {
                    onPeselCheckedListener.onPesel(tag.toString());
                }
            }
        }
        catch (NumberFormatException e)
        {
            Log.e("CustomAdapter", "Invalid PESEL !!!");
            // This local map shadows the data field and carries the bad tag to the Sentry report.
            Map<String, String> data = new HashMap<>();
            data.put("pesel", tag.toString());
            SentryUtils.logSentryHttpError(context, "Błędny pesel ", "Wyszukiwanie", "Pesel nie jest liczbą", data);
        }
    }

    public void setOnPeselCheckedListener(OnPeselChecked onPeselCheckedListener)
    {
        this.onPeselCheckedListener = onPeselCheckedListener;
    }

    @NonNull
    @Override
    public Filter getFilter()
    {
        // Created once and reused for every filter call.
        if (filter == null)
        {
            filter = new Filter()
            {
                @Override
                protected FilterResults performFiltering(CharSequence constraint)
                {
                    List<Patient> FilteredArrList = new ArrayList<>(oryg.size());
                    if (StringUtils.isNotBlank(constraint))
                    {


                        for (Patient p : oryg)
                        {
                            if (p.match(constraint))
                            {
                                FilteredArrList.add(p);
                            }
                        }

                    } else
                    {
                        FilteredArrList = oryg;
                    }
                    FilterResults results = new FilterResults();
                    results.values = FilteredArrList;
                    results.count = FilteredArrList.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results)
                {
                    if (results != null)
                    {
                        data = (List<Patient>) results.values;
                        notifyDataSetChanged();
                    }

                }
            };
        }

        return filter;
    }

    public interface OnPeselChecked
    {
        void onPesel(String pesel);
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById calls.
     */
    private static class Holder
    {
        final TextView peselView, nameView, expDateView, operationIdView;
        final CheckBox chBox;

        final LinearLayout kwarantannaLayout;
        final TextView kwarantannaData;


        Holder(View v)
        {
            peselView = v.findViewById(R.id.pesel);
            nameView = v.findViewById(R.id.name);
            expDateView = v.findViewById(R.id.exp_date);
            operationIdView = v.findViewById(R.id.operation_id);
            chBox = v.findViewById(R.id.check_box);

            kwarantannaLayout = v.findViewById(R.id.kwarantannaLayout);
            kwarantannaData = v.findViewById(R.id.kwarantannaData);


        }

        static void attachView(View v)
        {
            v.setTag(new Holder(v));
        }

        /**
         * Does nothing when the view has no Holder. Example: "Jan Kowalski [KW-1203]" gives marker
         * "[KW-1203]", name "Jan Kowalski " with its trailing space kept, and the text "12.03"
         * from "12" plus "03".
         */
        static void setData(View v, Patient patient)
        {
            Holder h = (Holder) v.getTag();
            if (h != null)
            {
                h.peselView.setText(patient.getPesel());
                String displayName = patient.getDisplayName();
                // a quarantine marker "[KW-...]" in the name is shown separately as a date
                if (displayName.contains("[") && displayName.contains("]"))
                {
                    h.kwarantannaLayout.setVisibility(View.VISIBLE);
                    String marker = displayName.substring(displayName.indexOf("["), displayName.indexOf("]") + 1);
                    h.nameView.setText(displayName.replace(marker, ""));
                    String quarantineDate = marker.replace("[KW-", "").replace("]", "");
                    h.kwarantannaData.setText(String.format("%s.%s", quarantineDate.substring(0, 2), quarantineDate.substring(2)));
                } else
                {
                    h.kwarantannaLayout.setVisibility(View.GONE);
                    h.nameView.setText(displayName);
                }

                // Keeps the first 16 characters and turns the T into a space, so
                // "2020-03-12T10:15:30" becomes "2020-03-12 10:15". A non-null date shorter than
                // 16 characters would throw here.
                String date = patient.getDate();
                if (date != null)
                {
                    date = date.substring(0, 16);
                    date = date.replace("T", " ");

                }
                h.expDateView.setText(date);
                h.operationIdView.setText(patient.getOperationID());
                // getQualified returns a Boolean that is unboxed here.
                h.chBox.setChecked(patient.getQualified());

            }

        }


    }
}
