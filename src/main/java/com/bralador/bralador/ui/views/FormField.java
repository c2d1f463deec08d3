/*
 * A form row built from an inflated layout holding a title, an editable text field and a second
 * "shadow" field that carries the clear icon. The constructor reads FormField XML attributes to
 * set the title, the input type, the text and styling. It then takes the text field's right-hand
 * drawable as the clear icon and removes it from that field. Focus changes on the text field go
 * first to updateClearIcon, which shows the icon on the shadow field only while focused, and then
 * to any listener set through setOnFocusChangeListener. A touch release over the icon area of the
 * shadow field empties the text field.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;

public class FormField extends LinearLayout {

  public enum FieldType {
    TEXT(0) {
      @Override
      public void applyType(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      }
    },
    EMAIL(1) {
      @Override
      public void applyType(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      }
    },
    PASSWORD(2) {
      @Override
      public void applyType(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      }
    },
    TEXT_MULTI_LINE(3) {
      @Override
      public void applyType(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_FLAG_MULTI_LINE
            | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      }
    };

    /**
     * Numeric id matched against the integer read from the ffType attribute.
     */
    int type;

    FieldType(int type) {
      this.type = type;
    }

    /**
     * This overloads the built-in valueOf(String) by taking an int; unknown ids fall back to TEXT,
     * so valueOf(7) returns TEXT.
     */
    public static FieldType valueOf(int id) {
      for (FieldType fieldType : FieldType.values()) {
        if (fieldType.type == id) {
          return fieldType;
        }
      }

      return TEXT;
    }

    public abstract void applyType(EditText editText);
  }

  private View.OnFocusChangeListener focusChangeListener;
  private View.OnFocusChangeListener internalFocusListener;
  private Drawable clearIcon;
  private FieldType type;
  private boolean showClearButton = true;
  protected TextView titleView;
  protected EditText textField;
  protected EditText shadowTextField;

  public FormField(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FormField(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Kept as a field so the constructor's last step and setShowClearButton can rerun the icon
    // logic without a real focus event.
    internalFocusListener = (view, hasFocus) -> updateClearIcon(view, hasFocus);

    LayoutInflater.from(context).inflate(R.layout.custom_view_form_field, this, true);

    titleView = findViewById(R.id.title);
    textField = findViewById(R.id.textField);
    shadowTextField = findViewById(R.id.shadowTextField);

    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormField, defStyleAttr, 0);
      String typeTitle = a.getString(R.styleable.FormField_ffTitleValue);
      int typeIntId = a.getInt(R.styleable.FormField_ffType, 0);
      titleView.setText(typeTitle);
      // An absent ffType reads as 0, which maps to TEXT.
      setType(typeIntId);
      setText(a.getString(R.styleable.FormField_ffTextValue));

      String textFieldDescription = a.getString(R.styleable.FormField_ffContentDescription);
      textField.setContentDescription(textFieldDescription);

      int textSize = a.getDimensionPixelSize(R.styleable.FormField_ffTextSize, 0);
      // Zero doubles as "not set", so an explicit zero size is ignored and the layout's size
      // stays.
      if (textSize != 0) {
        textField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      }

      int textColor = a.getColor(R.styleable.FormField_ffTextColor, 0);
      // A fully transparent color has the value 0, so it cannot be chosen this way and the
      // existing color is kept.
      if (textColor != 0) {
        textField.setTextColor(textColor);
      }

      // Only 1 and 2 change the typeface; any other value leaves the one from the layout.
      int typefaceIndex = a.getInt(R.styleable.FormField_ffTextStyle, 1);
      switch (typefaceIndex) {
        case 1:
          textField.setTypeface(Typeface.DEFAULT);
          break;
        case 2:
          textField.setTypeface(Typeface.DEFAULT_BOLD);
          break;
      }

      int size = a.getDimensionPixelSize(R.styleable.FormField_ffTitleSize, 0);
      if (size != 0) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      }

      int textC = a.getColor(R.styleable.FormField_ffTitleColor, 0);
      if (textC != 0) {
        titleView.setTextColor(textC);
      }

      int typefaceIdx = a.getInt(R.styleable.FormField_ffTitleStyle, 1);
      switch (typefaceIdx) {
        case 1:
          titleView.setTypeface(Typeface.DEFAULT);
          break;
        case 2:
          titleView.setTypeface(Typeface.DEFAULT_BOLD);
          break;
      }

      int textRight = a.getDimensionPixelSize(R.styleable.FormField_ffPaddingRight, 0);
      if (textRight != 0) {
        textField.setPadding(textField.getPaddingLeft(),
            textField.getPaddingTop(),
            textRight,
            textField.getPaddingBottom());
      }

      a.recycle();
    }

    // With saving disabled, the framework does not restore the typed text when the view's state is
    // restored.
    textField.setSaveEnabled(false);
    textField.setSaveFromParentEnabled(false);

    // The listener returns true only when it clears the text, so other touches reach the field as
    // usual.
    textField.setOnTouchListener((view, motionEvent) -> onClearIconTouch(view, motionEvent));
    textField.setOnFocusChangeListener((view, hasFocus) -> onTextFocusChange(view, hasFocus));

    // Save state of clear icon and reapply it when gaining cursor
    if (textField.getCompoundDrawables().length > 2) {
      // Index 2 is the right-hand drawable in the left, top, right, bottom order.
      clearIcon = textField.getCompoundDrawables()[2];
      // Removing it here means the icon only appears through the shadow field while focused.
      textField.setCompoundDrawables(null, null, null, null);

      // This widens the right padding so text does not run under the icon, e.g. padding 10 with a
      // 48-pixel icon becomes 58.
      if (clearIcon != null && textField.getPaddingRight() < clearIcon.getBounds().width()) {
        textField.setPadding(textField.getPaddingLeft(),
                             textField.getPaddingTop(),
                             textField.getPaddingRight() + clearIcon.getBounds().width(),
                             textField.getPaddingBottom());
      }
    }

    // Initial default state
    internalFocusListener.onFocusChange(this, false);
  }

  /**
   * The hit test uses the shadow field's position, width and drawable, because the icon is drawn
   * there and not on the touched field. With the shadow field at screen x 0, width 600 and a
   * 48-wide icon, a release at raw x 552 or more clears the text.
   */
  private boolean onClearIconTouch(View view, MotionEvent motionEvent) {
    final EditText editTextView = (EditText) view;
    final EditText textEditText = shadowTextField;

    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      if (textEditText.getCompoundDrawables()[2] != null) {
        int[] location = new int[2];
        textEditText.getLocationOnScreen(location);
        if (motionEvent.getRawX() >= (location[0] + textEditText.getWidth()
            - textEditText.getCompoundDrawables()[2].getBounds().width())) {
          editTextView.setText("");
          return true;
        }
      }
    }
    return false;
  }

  private void onTextFocusChange(View v, boolean hasFocus) {
    // The internal listener runs first, so the icon is already updated when the caller's listener
    // runs.
    internalFocusListener.onFocusChange(v, hasFocus);
    if (focusChangeListener != null) {
      focusChangeListener.onFocusChange(v, hasFocus);
    }
  }

  /**
   * Adds a text watcher for changes to the text
   *
   * @param textWatcher TextWatcher to be added
   */
  public void addTextWatcher(TextWatcher textWatcher) {
    textField.addTextChangedListener(textWatcher);
  }

  /**
   * Hides the clear icon.
   */
  public void hideClearIcon() {
    shadowTextField.setCompoundDrawables(null, null, null, null);
  }

  /**
   * Gets the EditText field contained within the forms custom view
   *
   * @return FormField EditText
   */
  public  EditText getEditText() {
    return textField;
  }

  /**
   * Returns the entered text
   *
   * @return the trimmed text value
   */
  public String getText() {
    // Surrounding whitespace is dropped, so "  abc " returns "abc".
    return textField.getText().toString().trim();
  }

  @Override
  public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    // Focus requests on the layout are sent to the inner text field.
    return textField.requestFocus(direction, previouslyFocusedRect);
  }

  public void setEditorActionListener(TextView.OnEditorActionListener listener) {
    textField.setOnEditorActionListener(listener);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    textField.setEnabled(enabled);
  }

  /**
   * Sets the type for the FormField.
   *
   * @param fieldType the FieldType for how the form field works
   */
  public void setFormFieldType(FieldType fieldType) {
    type = fieldType;
    fieldType.applyType(textField);
  }

  /**
   * Sets the hint text for the textfield
   *
   * @param hintText test to described what is required in the edit field
   */
  public void setHint(String hintText) {
    textField.setHint(hintText);
  }

  @Override
  public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
    // The listener is stored instead of attached to the layout, and onTextFocusChange calls it
    // with the text field as the view.
    this.focusChangeListener = l;
  }

  /**
   * Toggle showing the clear button
   *
   * @param visible Boolean to toggle whether the clear button is shown
   */
  public void setShowClearButton(boolean visible) {
    showClearButton = visible;

    // hasFocus on the layout is also true when the inner field holds focus, so the icon is shown
    // or hidden to match the current focus.
    internalFocusListener.onFocusChange(this, this.hasFocus());
  }

  /**
   * Sets the text for the textField of the form
   *
   * @param text the text to be applied to the text field
   */
  public void setText(String text) {
    textField.setText(text);
  }

  /**
   * Sets the type of field in the form control
   *
   * @param typeId the type of formField to be applied
   */
  public void setType(int typeId) {
    setFormFieldType(FieldType.valueOf(typeId));
  }

  /**
   * Sets the hint for the FormField
   *
   * @param hint Resource ID to String to be applied
   */
  public void setHint(int hint) {
    textField.setHint(hint);
  }


  private void updateClearIcon(View v, boolean hasFocus) {

    if (hasFocus) {
      // Show the clear icon if enabled
      if (showClearButton) {
        // clearIcon is null when the text field had no right drawable, so nothing appears in that
        // case.
        shadowTextField.setCompoundDrawables(null, null, clearIcon, null);
      } else {
        shadowTextField.setCompoundDrawables(null, null, null, null);
      }

      // Moves the cursor to the end of the text
      textField.setSelection(textField.getText().toString().length());
    } else {
      // Hide everything
      textField.setCompoundDrawables(null, null, null, null);
      shadowTextField.setCompoundDrawables(null, null, null, null);
    }
  }

}
