package calsatec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.crypto.strings.StringTable;

/*
 * 查找和调用目标方法的工具类。
 * @param <T> 目标对象的类型。
 */
public class MethodInvoker<T> {
      // 目标方法的返回类型
    public final Class<?> returnType;
      // 目标方法的名称
    public final String methodName;
  
      /**
       * 在目标对象上使用给定参数调用方法；找不到方法或方法无法访问时返回null。
       * @param target 实现方法的目标对象。
       * @param args 使用的参数。
       * @return 该方法的返回对象；找不到方法、无法访问或方法返回void时为null。
       */
    public Object tryInvoke(T target, Object ... args) {
        try {
            // The lookup uses the runtime class of target, so a null target throws
            // NullPointerException before any method is searched.
            Method method = findMethod(target.getClass());
            Object result = null;
            if (method != null) {
                try {
                    // An IllegalAccessException leaves result null, so a caller cannot tell an
                    // inaccessible method from a missing one or a void return.
                    result = method.invoke(target, args);
                }// end of try
                catch (IllegalAccessException e) {
                }// end of catch
            }

            return result;
        }// end of try
        catch (InvocationTargetException e) {
            // Unchecked exceptions from the called method pass through unwrapped. Checked ones
            // become an AssertionError with the original as its cause.
            Throwable t = e.getTargetException();
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }// end of if

            AssertionError ae = new AssertionError(StringTable.getTargetExceptionMessage());
            ae.initCause(t);
            throw ae;
        }// end of catch
    }// end of tryInvoke
      // 目标方法的参数类型数组
    public final Class[] parameterTypes;
    /**
     * 在给定的特定类或继承类中查找该方法
     * @param targetClass 要在其中查找该方法的目标类的类对象。
     * @return 如果找到返回类型相符的公共方法，返回该方法；否则返回null。
     */
    public final Method findMethod(Class<?> targetClass) {
        //如果指定的方法名称为非空
        Method result = null;
        if (methodName != null) {
            //查找使用指定参数的方法，找不到时结果为null
            try {
                // getMethod also searches superclasses and interfaces, but parameterTypes must
                // match the declared types exactly, not by assignability.
                Method method = targetClass.getMethod(methodName, parameterTypes);
                //只接受公共方法，否则结果为null
                int modifiers = method.getModifiers();
                if ((modifiers & Modifier.PUBLIC) != 0) {
                    result = method;
                }// end of if
            }// end of try
            catch (NoSuchMethodException ex) {
            }
            //如果指定了返回类型
            //确保找到的方法为适合的类型；否则在结果中放置null。
            if ((result != null) && (returnType != null)) {
                Class<?> foundReturnType = result.getReturnType();
                // The check is covariant: an Object returnType accepts any reference return, while
                // a primitive such as int.class matches only int, not Integer.
                if (!returnType.isAssignableFrom(foundReturnType)) {
                    result = null;
                }// end of if
            }// end of if
        }// end of if
        return result;
    }// end of findMethod

    /**
     * 构造目标方法的调用程序类 MethodInvoker。
     * @param returnType 查找的方法的返回类型；如果没指定返回类型就为null。
     * @param methodName 方法的名称。
     * @param parameterTypes 方法参数的类的数组，按照方法声明的顺序。
     */
    public MethodInvoker(Class<?> returnType, String methodName, Class... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        // The array is stored as given, so changing it afterwards changes what findMethod looks
        // for.
        this.parameterTypes = parameterTypes;
    }// end of MethodInvoker

    /**
     * 在目标对象上使用给定参数调用方法。
     * @param target 实现方法的目标对象。
     * @param args 使用的参数。
     * @return 该方法的返回对象，如果方法返回void，则为null。
     */
    public Object invoke(T target, Object... args) {
        try {
            Method method = findMethod(target.getClass());
            if (method == null) {
                // Unlike tryInvoke, a missing method or a mismatched return type is an error here.
                throw new AssertionError(StringUtil.builder(StringTable.getNoMethodMessage()).append(methodName)
                        .append(StringTable.getTargetLabel())
                        .append(target).toString());
            }// end of if
            try {
                return method.invoke(target, args);
            }// end of try
            catch (IllegalAccessException ex) {
                AssertionError ae = new AssertionError(StringTable.getIllegalAccessMessage()
                        + method);
                ae.initCause(ex);
                throw ae;
            }// end of catch
        }// end of try
        catch (Throwable t) {
            // Every Throwable leaves unchanged, including InvocationTargetException and the
            // AssertionErrors built above, even though invoke declares no checked exceptions.
            throw rethrow(t);
        }// end of catch
    }// end of invoke

    public Object invokeOrThrow(T target, Object... args) {
        try {
            // invoke 不声明受检异常，但可能原样抛出 InvocationTargetException
            if (false) {
                // This unreachable throw lets the compiler accept the catch of
                // InvocationTargetException below, since invoke does not declare it.
                throw (InvocationTargetException) null;
            }
            return invoke(target, args);
        }// end of try
        catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }// end of if
            AssertionError ae = new AssertionError(StringTable.getInvocationMessage());
            ae.initCause(t);
            throw ae;
        }// end of catch
    }// end of invokeOrThrow

    // 不经包装地重新抛出任意异常（包括受检异常）
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the original throwable reaches the caller. The return
        // type lets callers write throw rethrow(t).
        throw (E) thrown;
    }// end of rethrow
}// end of MethodInvoker
