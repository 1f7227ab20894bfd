/*
 * Implements a soft keyboard that builds its key layout and themed view from saved preferences and
 * turns key presses into edits in the focused field. onCreateInputView reads the size and theme
 * choices and keeps them in sizescore and themescore. onStartInputView compares those values with
 * counters in two other preference files and rebuilds the view when they differ. Key presses
 * vibrate, then onKey commits text, sends Enter, deletes, or toggles the caps state shared by the
 * shift key and letter entry.
 */
package com.norvara.marshmellokeyboard;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class MyInputMethodService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    private KeyboardView keyboardView;
    private Keyboard keyboard;

    /**
     * Survives view rebuilds; it drives both the shifted key labels and upper-casing of committed
     * letters.
     */
    private boolean caps = false;

    /**
     * Values read at the last view build; onStartInputView compares them with the counter
     * preferences.
     */
    int themescore;
    int sizescore;

    @Override
    public View onCreateInputView() {
        SharedPreferences sizePref = getSharedPreferences("sizeData",MODE_PRIVATE);
        // 0 selects the big layout, 1 average, 2 small; a missing key defaults to 0, so the big
        // layout is used.
        sizescore = sizePref.getInt("sizekey", 0);
        if (sizescore == 0) {
        keyboard = new Keyboard(this, R.xml.keys_layout_big);


        }else if (sizescore == 1) {
            keyboard = new Keyboard(this, R.xml.keys_layout_average);
        }else if (sizescore == 2) {
            keyboard = new Keyboard(this, R.xml.keys_layout_small);
        }
        SharedPreferences themePref = getSharedPreferences("themeData",MODE_PRIVATE);
        // Index n from 0 to 9 selects keyboard_view(n+1) and background mk(n+1); for example, 3
        // gives keyboard_view4 with mk4. A missing key defaults to theme 0.
        themescore = themePref.getInt("themekey", 0);


        if (themescore == 0) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view, null);
            keyboardView.setBackgroundResource(R.drawable.mk1);

        }else
         if (themescore == 1) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view2, null);
            keyboardView.setBackgroundResource(R.drawable.mk2);

        }else if (themescore == 2) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view3, null);

            keyboardView.setBackgroundResource(R.drawable.mk3);

        }else if (themescore == 3) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view4, null);
            keyboardView.setBackgroundResource(R.drawable.mk4);

        }else if (themescore == 4) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view5, null);
            keyboardView.setBackgroundResource(R.drawable.mk5);

        }else if (themescore == 5) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view6, null);
            keyboardView.setBackgroundResource(R.drawable.mk6);

        }else if (themescore == 6) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view7, null);
            keyboardView.setBackgroundResource(R.drawable.mk7);

        }else if (themescore == 7) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view8, null);
            keyboardView.setBackgroundResource(R.drawable.mk8);

        }else if (themescore == 8) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view9, null);
            keyboardView.setBackgroundResource(R.drawable.mk9);

        }else if (themescore == 9) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view10, null);
            keyboardView.setBackgroundResource(R.drawable.mk10);

        }




        // Runs after both the layout and view are chosen; preview popups over pressed keys are
        // turned off.
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setPreviewEnabled(false);



        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);

        SharedPreferences tcounterPref = getSharedPreferences("tcounterData",MODE_PRIVATE);
        // Counters stored elsewhere; for example, a view built with theme 2 and a stored tcounter
        // of 5 triggers a rebuild here.
        int tcounterscore = tcounterPref.getInt("tcounterkey", 0);

        SharedPreferences scounterPref = getSharedPreferences("scounterData",MODE_PRIVATE);
        int scounterscore = scounterPref.getInt("scounterkey", 0);


        // rebuild the keyboard when the stored theme or size no longer matches the current one
        if (themescore != tcounterscore ||sizescore != scounterscore) {
            // onCreateInputView rereads both preferences, refreshing themescore and sizescore. The
            // new Keyboard object does not carry the old shift state, so caps is reapplied and the
            // keys are redrawn.
            setInputView(onCreateInputView());
            keyboard.setShifted(caps);
            keyboardView.invalidateAllKeys();

        }

    }

    @Override
    public void onPress(int primaryCode) {
        // Vibrates for 20 ms on every key press, before onKey handles the key.
        Vibrator vib = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        vib.vibrate(20);

    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection != null) {
            switch (primaryCode) {
                case Keyboard.KEYCODE_DONE:
                    // Enter is sent as a down and then an up event.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                    inputConnection.sendKeyEvent(event);
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    // Flips caps and redraws every key so the labels match the new shift state.
                    caps = !caps;
                    keyboard.setShifted(caps);
                    keyboardView.invalidateAllKeys();
                    break;

                case Keyboard.KEYCODE_DELETE:
                    // With no selection, deletes one character before the cursor; with a
                    // selection, committing an empty string replaces the selected text.
                    if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                        inputConnection.deleteSurroundingText(1, 0);
                    }else {
                        inputConnection.commitText("", 1);
                    }
                    break;
                default:
                    // The key code is taken as a character, e.g. 97 becomes 'a', or 'A' when caps
                    // is on; non-letters pass through unchanged and the cursor ends after the
                    // inserted text.
                    char code = (char)primaryCode;
                    if(Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                    }

                    inputConnection.commitText(String.valueOf(code),1);
            }
        }
    }

    /**
     * Text keys and swipe gestures have no effect on input.
     */
    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
