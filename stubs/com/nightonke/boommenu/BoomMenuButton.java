// Stand-in for the boom menu's BoomMenuButton: a small round button; a tap opens a dialog listing one entry (icon and
// label, content description = label) per added builder; a tap on an entry closes it and calls the entry's listener.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap opens a plain dialog with one row per builder, where the library animates its boom buttons
 * out of the menu button.
 */
public class BoomMenuButton extends FrameLayout {

    private final List<TextOutsideCircleButton.Builder> builders = new ArrayList<>();
    private ButtonEnum buttonEnum;
    private PiecePlaceEnum piecePlaceEnum;
    private ButtonPlaceEnum buttonPlaceEnum;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        setBackground(round);
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                openMenu();
            }
        });
    }

    /**
     * Only stored: the dialog ignores the button kind, unlike the library, which uses it to choose
     * its buttons.
     */
    public void setButtonEnum(ButtonEnum buttonEnum) {
        this.buttonEnum = buttonEnum;
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
        this.piecePlaceEnum = piecePlaceEnum;
    }

    /**
     * Only stored: the dialog ignores the placement, unlike the library, which uses it to lay the
     * buttons out.
     */
    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
        this.buttonPlaceEnum = buttonPlaceEnum;
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void addBuilder(TextOutsideCircleButton.Builder builder) {
        builders.add(builder);
    }

    private void openMenu() {
        Context context = getContext();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int iconSize = (int) (48 * getResources().getDisplayMetrics().density);
        for (int index = 0; index < builders.size(); index++) {
            final TextOutsideCircleButton.Builder builder = builders.get(index);
            final int buttonIndex = index;
            String label = context.getString(builder.getLabelRes());

            LinearLayout entry = new LinearLayout(context);
            entry.setGravity(Gravity.CENTER_VERTICAL);
            entry.setContentDescription(label);
            ImageView icon = new ImageView(context);
            icon.setImageResource(builder.getIconRes());
            entry.addView(icon, iconSize, iconSize);
            TextView text = new TextView(context);
            text.setText(label);
            entry.addView(text);
            entry.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    dialog.dismiss();
                    builder.getListener().onBoomButtonClick(buttonIndex);
                }
            });
            list.addView(entry);
        }
        dialog.setContentView(list);
        dialog.show();
    }
}
