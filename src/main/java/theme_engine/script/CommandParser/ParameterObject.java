package theme_engine.script.CommandParser;

import java.util.Arrays;

/**
 * A script value. A command reads only the field of its own kind.
 */
public class ParameterObject {
    public float mFValue;
    public float[] mFAValue;
    public String mSValue;
    public boolean mBValue;
    public int[] mIAValue;

    public ParameterObject(float value) {
        mFValue = value;
    }

    public ParameterObject(float[] value) {
        mFAValue = value;
    }

    public ParameterObject(String value) {
        mSValue = value;
    }

    public ParameterObject(int[] value) {
        mIAValue = value;
    }

    /**
     * A GlobalVar's value: "int" and "float" fill mFValue, "boolean" fills mBValue; the text
     * stays in mSValue whatever the type.
     */
    public ParameterObject(String type, String value) {
        mSValue = value;
        if ("int".equals(type) || "float".equals(type)) {
            mFValue = Float.parseFloat(value);
        } else if ("boolean".equals(type)) {
            mBValue = Boolean.parseBoolean(value);
        }
    }

    @Override
    public String toString() {
        if (mFAValue != null) {
            return Arrays.toString(mFAValue);
        }
        return mIAValue != null ? Arrays.toString(mIAValue) : mSValue != null ? mSValue : String.valueOf(mFValue);
    }
}
