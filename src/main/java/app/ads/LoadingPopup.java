/*
 * Full-screen dialog built in code that cannot be cancelled. It shows a spinner and a short notice
 * on a white rounded background. FbBackCallback creates and shows it through
 * AdDisplayManager.loadingDialog. FbBackCallback and QurekaDelayRunnable dismiss it through the
 * same field and set that field back to null.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class LoadingPopup extends Dialog {
    public LoadingPopup(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The eight values are the x and y radii of the four corners, 15 px each. A null inset
        // makes the shape a filled rounded rectangle.
        float[] radius = new float[]{15, 15, 15, 15, 15, 15, 15, 15};
        ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(radius, null, null));
        mDrawable.getPaint().setColor(Color.parseColor("#FFFFFF"));

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // -1 is RelativeLayout.TRUE, so each rule is switched on. These params are applied to the
        // content view at the end.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        // The outer layout fills the window, which is made full-screen below, so this white
        // rounded background covers the whole window area.
        relativeLayout.setBackground(mDrawable);

        LinearLayout linearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // Padding and view sizes in this method are raw pixels, not dp, so they look smaller on
        // denser screens.
        linearLayout.setPadding(25, 25, 25, 25);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ProgressBar progressBar = new ProgressBar(getContext());
        // The spinner is fixed at 64 x 64 px.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(64, 64);
        // Both tints are set so the spinner is dark grey in determinate and indeterminate mode
        // alike.
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#292929")));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#292929")));
        progressParams.gravity = Gravity.CENTER;
        linearLayout.addView(progressBar, progressParams);

        AppCompatTextView textView = new AppCompatTextView(getContext());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setText("This Action May show Ad...");
        textView.setPadding(0, 10, 0, 0);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(0x4);
        // setTextSize with a bare number is in sp.
        textView.setTextSize(14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(textView, textParams);

        relativeLayout.addView(linearLayout, linearParams);
        setContentView(relativeLayout, params);
        // The transparent window background leaves only the layout's own background visible.
        // setLayout then stretches the window to the full screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Neither an outside touch nor the back key closes it, so it stays until code calls
        // dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
