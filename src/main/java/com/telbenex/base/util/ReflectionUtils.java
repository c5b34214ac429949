package com.telbenex.base.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

	/**
	 * Calls the named method, public or not, on the target and returns its result. A method that
	 * can't be found or reached gives null; IllegalArgumentException reaches the caller.
	 */
	public static Object invokeMethod(String methodName, Object target, Class returnType, Class[] paramTypes,
			Object[] args) {
		for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Method method = type.getDeclaredMethod(methodName, paramTypes);
				method.setAccessible(true);
				return returnType.cast(method.invoke(target, args));
			} catch (NoSuchMethodException e) {
				// look in the superclass
			} catch (IllegalAccessException | InvocationTargetException e) {
				return null;
			}
		}
		return null;
	}
}
