package cafebabe;

import android.content.Context;

/**
 * Loads a class by name through the app's class loader, or the system one when no context is
 * given.
 */
public class ClassLoaderUtils {
    public static Class<?> loadClass(Context context, String className) throws ClassNotFoundException {
        if (context == null) {
            return Class.forName(className);
        }
        try {
            return Class.forName(className, true, context.getClassLoader());
        } catch (ClassNotFoundException ex) {
            // A class of the framework is not always visible to the app's loader.
            return Class.forName(className);
        }
    }
}
