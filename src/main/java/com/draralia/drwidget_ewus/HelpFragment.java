/*
 * Help screen with eight question headers that each show or hide their answer. Tapping a header
 * toggles its answer text and, when the answer appears, scrolls it into view after a short delay.
 * Links inside the answers can be tapped.
 */
package com.draralia.drwidget_ewus;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * The Class HelpFragment. Class responsible for the display of help.
 */
public class HelpFragment extends BaseFragment implements View.OnClickListener {

    private ScrollView scroll;

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_help, container, false);

        // Kept for focusOnView, which scrolls this view to the answer just opened.
        this.scroll = v.findViewById(R.id.ScrollView01);

        TextView qa = v.findViewById(R.id.faq_1);
        // Lets links in the answer text open when tapped.
        qa.setMovementMethod(LinkMovementMethod.getInstance());
        qa = v.findViewById(R.id.faq_2);
        qa.setMovementMethod(LinkMovementMethod.getInstance());
        qa = v.findViewById(R.id.faq_3);
        qa.setMovementMethod(LinkMovementMethod.getInstance());
        qa = v.findViewById(R.id.faq_4);
        qa.setMovementMethod(LinkMovementMethod.getInstance());
        qa = v.findViewById(R.id.faq_5);
        qa.setMovementMethod(LinkMovementMethod.getInstance());
        qa = v.findViewById(R.id.faq_6);
        qa.setMovementMethod(LinkMovementMethod.getInstance());
        qa = v.findViewById(R.id.faq_7);
        qa.setMovementMethod(LinkMovementMethod.getInstance());
        qa = v.findViewById(R.id.faq_8);
        qa.setMovementMethod(LinkMovementMethod.getInstance());

        // All eight headers share this fragment as their listener, and onClick tells them apart by
        // view id.
        v.findViewById(R.id.faq_header_1).setOnClickListener(this);
        v.findViewById(R.id.faq_header_2).setOnClickListener(this);
        v.findViewById(R.id.faq_header_3).setOnClickListener(this);
        v.findViewById(R.id.faq_header_4).setOnClickListener(this);
        v.findViewById(R.id.faq_header_5).setOnClickListener(this);
        v.findViewById(R.id.faq_header_6).setOnClickListener(this);
        v.findViewById(R.id.faq_header_7).setOnClickListener(this);
        v.findViewById(R.id.faq_header_8).setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View view) {
        // getView is null once the fragment's view has been destroyed, so a late click does
        // nothing.
        View v = getView();
        if (v == null) return;
        TextView qa = null;
        if (view.getId() == R.id.faq_header_1)
            qa = v.findViewById(R.id.faq_1);
        else if (view.getId() == R.id.faq_header_2)
            qa = v.findViewById(R.id.faq_2);
        else if (view.getId() == R.id.faq_header_3)
            qa = v.findViewById(R.id.faq_3);
        else if (view.getId() == R.id.faq_header_4)
            qa = v.findViewById(R.id.faq_4);
        else if (view.getId() == R.id.faq_header_5)
            qa = v.findViewById(R.id.faq_5);
        else if (view.getId() == R.id.faq_header_6)
            qa = v.findViewById(R.id.faq_6);
        else if (view.getId() == R.id.faq_header_7)
            qa = v.findViewById(R.id.faq_7);
        else if (view.getId() == R.id.faq_header_8)
            qa = v.findViewById(R.id.faq_8);
        if (qa != null) {
            // Each tap flips the answer between visible and gone, so a second tap on the same
            // header closes it.
            qa.setVisibility(qa.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (qa.getVisibility() == View.VISIBLE)
                focusOnView(qa);
        }
    }

    private final void focusOnView(final TextView qa){
        // The Handler is tied to the calling thread's looper, so the UI thread runs the scroll.
        final Handler handler = new Handler();
        // The 500 ms delay lets layout place the newly shown answer before its top and bottom are
        // read.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int tY = qa.getTop(), bY = qa.getBottom();
                int measuredHeight = scroll.getHeight();
                // Centers the answer in the viewport: its middle minus half the viewport height.
                // Top 400, bottom 600 and viewport 800 give 100, which is below 800, so it scrolls
                // to 100.
                int scrollTo = (tY + bY - measuredHeight) / 2;
                // If the offset is not below the viewport height, it brings the answer's bottom to
                // the viewport's bottom instead. Top 1200, bottom 1400 and viewport 800 give 900,
                // so it scrolls to 600.
                if(scrollTo < measuredHeight)
                    scroll.smoothScrollTo(0, scrollTo);
                else scroll.smoothScrollTo(0, bY - measuredHeight);
            }
        }, 500);
    }
}
