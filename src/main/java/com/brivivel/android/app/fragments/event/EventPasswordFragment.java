package com.brivivel.android.app.fragments.event;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.brivivel.android.app.R;

/**
 * The code screen of an event that asks for a code or a password: for a password, the field
 * says so and hides what is typed.
 */
public class EventPasswordFragment extends EventCodeFragment {

    private static final String ARG_PROTECTION = "protection";

    /**
     * For an event whose protection is "code" or "password".
     */
    public static EventPasswordFragment newInstance(String protection) {
        Bundle args = new Bundle();
        args.putString(ARG_PROTECTION, protection);
        EventPasswordFragment fragment = new EventPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The comparison is exact and case-sensitive. Any other value, "code" included, keeps the
        // inherited plain field and hint.
        if ("password".equals(getArguments().getString(ARG_PROTECTION))) {
            eventCodeText.setHint(getString(R.string.event_password));
            // The password variation only applies within the text class, so both flags are set
            // together.
            eventCodeText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
