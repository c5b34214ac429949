package com.themescript.runtime.lib;

import java.lang.reflect.Method;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * Answers the java.lang.Math function of the given name on the float arguments, taking the float
 * form where Math has one and the double form otherwise; a name Math lacks gives null.
 */
public class MathFunctions implements FunctionProvider {
    @Override
    public ParameterObject invoke(String name, ParameterObject... args) {
        for (Class type : new Class[]{float.class, double.class}) {
            Class[] types = new Class[args.length];
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                types[i] = type;
                values[i] = type == float.class ? (Object) args[i].mFValue : (Object) (double) args[i].mFValue;
            }
            try {
                Method method = Math.class.getMethod(name, types);
                return new ParameterObject(((Number) method.invoke(null, values)).floatValue());
            } catch (NoSuchMethodException e) {
                // try the double form next
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }
}
