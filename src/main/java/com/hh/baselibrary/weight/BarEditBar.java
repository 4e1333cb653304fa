/*
 * A labelled one-line input row. The two-argument constructor reads styled attributes into fields,
 * then initView inflates the row layout, sets up the EditText, left label, optional left and right
 * icons, divider and copy button, and adds the inflated view as this layout's child. When a right
 * drawable is given, the shared textWatcher shows the right icon only while the text is non-empty,
 * until removeEditTextChangedListener detaches it. Callers read and write the text through
 * getInputValue and setInputValue, and register callbacks for text changes, right-icon clicks and
 * copy clicks.
 */
package com.hh.baselibrary.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.baselibrary.R;
import com.hh.baselibrary.util.ViewUtil;

/**
 * 自定义布局
 */

public class BarEditBar extends RelativeLayout {
    private EditText editText;
    private TextView leftTextView;
    private ImageView leftImg;
    private ImageButton rightImg;
    private View lineView;
    private View copyBtn;

    private String leftText;
    private String hintText;
    private String inputType;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private boolean isLine, isCopy;
    private int leftTextMinWidth;
    private int inputMaxLength;
    private int textSize;

    public interface TextChangedListener {
        //文本内容改变的监听
        void isTextChanged();
    }
    public interface OnCopyListener {
        void copy(String input);
    }

    protected TextChangedListener textChangeListener;
    public OnCopyListener mOnCopyListener;

    public BarEditBar(Context context) {
        this(context, null);
    }

    /**
     * Defaults when an attribute is absent: divider shown, copy button hidden, label minimum width
     * 80 pixels, at most 1000 characters, text size 14.
     */
    public BarEditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarEditBar);
        this.leftText = typedArray.getString(R.styleable.BarEditBar_leftTexts);//取出
        this.inputType = typedArray.getString(R.styleable.BarEditBar_inputType);//取出
        this.hintText = typedArray.getString(R.styleable.BarEditBar_editHints);//取出
        this.leftDrawable = typedArray.getDrawable(R.styleable.BarEditBar_leftImgs);//取出
        this.rightDrawable = typedArray.getDrawable(R.styleable.BarEditBar_rightImgs);//取出
        this.isLine = typedArray.getBoolean(R.styleable.BarEditBar_isLines, true);//取出
        this.isCopy = typedArray.getBoolean(R.styleable.BarEditBar_isCopy, false);
        this.leftTextMinWidth = (int) typedArray.getDimension(R.styleable.BarEditBar_leftTextMinWidth, 80);
        this.inputMaxLength = typedArray.getInt(R.styleable.BarEditBar_inputMaxLength, 1000);
        // Read as a plain integer and later passed to setTextSize, which treats it as scaled
        // pixels, so the attribute must be an integer rather than a dimension.
        this.textSize = typedArray.getInt(R.styleable.BarEditBar_inputTextSize, 14);
        typedArray.recycle();//回收
        // Must run after every field above is read, because initView builds the views from them.
        initView(context);
    }


    public void initView(Context context) {
        View v = View.inflate(context, R.layout.base_view_edit_bar, null);
        editText = v.findViewById(R.id.editInput);
        editText.setHint(hintText);
        editText.setTextSize(textSize);

        // A single LengthFilter replaces any filters set in the layout, so characters past
        // inputMaxLength are dropped; with the default, the 1001st character is rejected.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(inputMaxLength);
        editText.setFilters(filters);

        // "password" only masks the characters and keeps the layout's input type; null or any
        // other unknown value falls back to plain text.
        if (inputType == null) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType.equals("password")) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (inputType.equals("number")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        leftTextView = v.findViewById(R.id.leftText);
        leftTextView.setMinWidth(leftTextMinWidth);
        leftTextView.setText(leftText);
        leftTextView.setTextSize(textSize);

        leftImg = v.findViewById(R.id.leftImg);
        if (leftDrawable == null) {
            leftImg.setVisibility(GONE);
        } else {
            leftImg.setImageDrawable(leftDrawable);
        }

        rightImg = v.findViewById(R.id.rightImg);
        if (rightDrawable == null) {
            rightImg.setVisibility(GONE);
        } else {
            rightImg.setImageDrawable(rightDrawable);
            // The watcher is attached only when a right icon exists. Without a drawable the icon
            // stays gone and nothing toggles it.
            editText.addTextChangedListener(textWatcher);
        }

        lineView = v.findViewById(R.id.lineView);
        if (!isLine) {
            // INVISIBLE rather than GONE keeps the divider's space, so the row height does not
            // change.
            lineView.setVisibility(INVISIBLE);
        }

        copyBtn = v.findViewById(R.id.copyBtn);
        copyBtn.setVisibility(isCopy ? VISIBLE : GONE);
        // The listener field is read at click time, so setOnCopyListener works even when called
        // after construction.
        copyBtn.setOnClickListener(v1 -> {
            if (mOnCopyListener != null) {
                mOnCopyListener.copy(getInputValue());
            }
        });

        // If the watcher is attached, clearing the text runs onTextChanged with length 0, which
        // hides the right icon until the user types.
        setInputValue("");
        this.addView(v);
    }

    /**
     * Instance field initializers run before the constructor body, so this watcher already exists
     * when initView attaches it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, typing "a" makes the icon visible, and deleting back to "" hides it
            // again.
            if (s.toString().length() > 0) {
                rightImg.setVisibility(VISIBLE);
            } else {
                rightImg.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 获取输入值
     */
    public String getInputValue() {
        return ViewUtil.getEtText(editText);
    }

    /**
     * 判断是否为空
     */
    public boolean isEmptyValue() {
        // TextUtils.isEmpty is true for both null and "", so either result from getInputValue
        // counts as empty.
        return TextUtils.isEmpty(getInputValue());
    }

    /**
     * 设置输入值
     *
     * @param inputValue 输入的值
     */
    public void setInputValue(String inputValue) {
        this.editText.setText(inputValue);
    }

    /**
     * 不能输入
     */
    public void isInputEable() {
        // Every touch is consumed and the parent is told not to intercept it. Together with
        // setFocusable(false), this blocks user editing, but setInputValue can still change the
        // text.
        editText.setOnTouchListener((v, event) -> {
            BarEditBar.this.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        });
        editText.setFocusable(false);
    }

    /**
     * 获得edittext
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 设置输入框的颜色
     */
    public void setInputColor(int colorId) {
        editText.setTextColor(colorId);
    }

    /**
     * 设置左侧文字颜色
     */
    public void setLeftTextColor(int colorId) {
        leftTextView.setTextColor(colorId);
    }


    /**
     * 设置右按钮点击事件
     */
    public void setOnRightImgClickListener(OnClickListener onRightImgClickListener) {
        rightImg.setOnClickListener(onRightImgClickListener);
    }

    /**
     * 移除input的监听
     */
    public BarEditBar removeEditTextChangedListener() {
        editText.removeTextChangedListener(textWatcher);
        // Once the watcher is removed, the icon is forced visible and stays visible whatever the
        // content.
        rightImg.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置输入的位置
     */
    public void setEditTextSelection(int position) {
        // The position must lie between 0 and the current text length, or EditText throws
        // IndexOutOfBoundsException.
        editText.setSelection(position);
    }

    public void setEditTextChangeListener(TextChangedListener textChangeListener) {
        // Each call adds one more watcher, so calling twice notifies both listeners. It fires
        // after every change, including changes made by setInputValue.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.isTextChanged();
                }
            }
        });
    }

    public void setOnCopyListener(OnCopyListener listener) {
        this.mOnCopyListener = listener;
    }
}
