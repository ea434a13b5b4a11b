/*
 * AlertDialog builder that draws the title, message and up to three buttons in a custom_dialog
 * layout instead of the platform's own parts. The constructor inflates the layout and sets it as
 * the dialog view. Each setter then fills the matching widget, or falls back to the platform
 * setter when that widget is missing from the layout. Button clicks call the caller's listener
 * with the built dialog and then dismiss it, so create or show must have run first, since both
 * store the dialog. setViewBody swaps the message area for any view.
 */
package core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.utme.R;

public class CustomDialogBuilder extends AlertDialog.Builder {

    private TextView tvMessage;
    private Button btnPositive, btnNeutral, btnNegative;
    private TextView tvTitle;
    private View btnContainer;
    private FrameLayout viewContainer;
    /**
     * Set only by create and show; the button click handlers read it.
     */
    private AlertDialog alertDialog;

    public CustomDialogBuilder(Context context) {
        this(context, 0);
    }

    public CustomDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        View parentView = inflater.inflate(R.layout.custom_dialog, null, false);
        initViews(parentView);
    }

    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {
        // A missing btnContainer is taken to mean the custom layout lacks these widgets, so the
        // platform title is used.
        if (btnContainer == null) {
            return super.setTitle(title);
        }

        tvTitle.setText(title);
        return this;
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence message) {
        if (btnContainer == null) {
            return super.setMessage(message);
        }

        if (tvMessage == null) {
            return this;
        }
        // Message text is parsed as HTML and passed through K.trim before display. After
        // setViewBody, tvMessage is null, so later messages are silently dropped.
        tvMessage.setText(K.trim(Html.fromHtml(message.toString())), TextView.BufferType.SPANNABLE);
        return this;
    }

    @Override
    public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (btnNeutral == null) {
            return super.setNeutralButton(text, listener);
        }

        // Only the positive and negative setters make btnContainer visible; this setter shows just
        // the neutral button.
        btnNeutral.setVisibility(View.VISIBLE);
        btnNeutral.setText(text);

        btnNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(alertDialog, DialogInterface.BUTTON_NEUTRAL);
                }
                // Dismiss runs after the listener whether or not a listener was given; with a null
                // listener the button only closes the dialog.
                alertDialog.dismiss();
            }
        });

        return this;
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (btnContainer == null) {
            return super.setPositiveButton(text, listener);
        }

        btnContainer.setVisibility(View.VISIBLE);
        btnPositive.setVisibility(View.VISIBLE);
        btnPositive.setText(text);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
                }
                alertDialog.dismiss();
            }
        });
        return this;
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (btnContainer == null) {
            return super.setNegativeButton(text, listener);
        }

        btnContainer.setVisibility(View.VISIBLE);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(text);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
                }
                alertDialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog.Builder setViewBody(View body) {
        // Whatever was in viewContainer is cleared first, so only the latest body stays.
        viewContainer.removeAllViews();
        viewContainer.addView(body);
        tvMessage = null;
        return this;
    }

    private void initViews(View view) {
        btnNeutral = view.findViewById(R.id.dialog_neutral_button);
        btnNegative = view.findViewById(R.id.dialog_negative_button);
        btnPositive = view.findViewById(R.id.dialog_positive_button);
        tvTitle = view.findViewById(R.id.dialog_title);
        tvMessage = view.findViewById(R.id.dialog_message);
        btnContainer = view.findViewById(R.id.btn_container);
        viewContainer = view.findViewById(R.id.view_container);

        // The whole custom layout becomes the dialog's content, so AlertDialog's own title and
        // buttons stay unused unless a fallback path is taken.
        super.setView(view);
    }


    @Override
    public AlertDialog create() {
        alertDialog = super.create();
        return alertDialog;
    }

    @Override
    public AlertDialog show() {
        alertDialog = super.show();
        return alertDialog;
    }
}
