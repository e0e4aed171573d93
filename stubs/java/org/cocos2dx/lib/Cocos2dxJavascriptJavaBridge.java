// Stands in for the Cocos2d-x engine's script bridge (native code, not on Maven Central): the
// game's scripts run in Mozilla Rhino, and the script sees only what the engine's bridge offers
// it: jsb.reflection.callStaticMethod(className, methodName, signature, args...), which calls a
// static Java method by reflection (JNI names, e.g. "a/b/C" and "(Ljava/lang/String;I)V"), and
// requestAnimationFrame(callback), which runs the callback on the engine's next frame.
package org.cocos2dx.lib;

import android.util.Log;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";
    private static ScriptableObject sScope;
    private static final List<Function> sFrameCallbacks = new ArrayList<>();

    /** Starts a fresh script engine and runs the given script files in order; a missing file is left out. */
    static synchronized void start(String... files) {
        Context cx = enter();
        try {
            final ScriptableObject scope = cx.initSafeStandardObjects();
            sScope = scope;
            sFrameCallbacks.clear();
            Scriptable reflection = cx.newObject(scope);
            reflection.put("callStaticMethod", reflection, new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    Object[] rest = new Object[Math.max(0, args.length - 3)];
                    System.arraycopy(args, 3, rest, 0, rest.length);
                    return Context.javaToJS(callStaticMethod(Context.toString(args[0]), Context.toString(args[1]), Context.toString(args[2]), rest), scope);
                }
            });
            Scriptable jsb = cx.newObject(scope);
            jsb.put("reflection", jsb, reflection);
            scope.put("jsb", scope, jsb);
            scope.put("requestAnimationFrame", scope, new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    sFrameCallbacks.add((Function) args[0]);
                    return Undefined.instance;
                }
            });
            for (String path : files) {
                File file = new File(path);
                if (file.isFile()) {
                    cx.evaluateString(scope, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), file.getName(), 1, null);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "game script failed", e);
        } finally {
            Context.exit();
        }
    }

    /** Runs a script in the game; 0 when it ran, -1 when it failed or no game runs. */
    public static synchronized int evalString(String value) {
        if (sScope == null) {
            return -1;
        }
        Context cx = enter();
        try {
            cx.evaluateString(sScope, value, "evalString", 1, null);
            return 0;
        } catch (RhinoException e) {
            Log.w(TAG, "script failed: " + value, e);
            return -1;
        } finally {
            Context.exit();
        }
    }

    /** A frame of the engine: the callbacks asked for before it run once. */
    static synchronized void onFrame() {
        if (sScope == null || sFrameCallbacks.isEmpty()) {
            return;
        }
        List<Function> callbacks = new ArrayList<>(sFrameCallbacks);
        sFrameCallbacks.clear();
        Context cx = enter();
        try {
            for (Function callback : callbacks) {
                callback.call(cx, sScope, sScope, new Object[]{System.currentTimeMillis()});
            }
        } catch (RhinoException e) {
            Log.w(TAG, "frame callback failed", e);
        } finally {
            Context.exit();
        }
    }

    /** Ends the game's scripts. */
    static synchronized void stop() {
        sScope = null;
        sFrameCallbacks.clear();
    }

    private static Context enter() {
        Context cx = Context.enter();
        // interpreted: no class generation, as on Android
        cx.setOptimizationLevel(-1);
        return cx;
    }

    /** Calls className.methodName (JNI names) with the arguments converted to the signature's types. */
    static Object callStaticMethod(String className, String methodName, String signature, Object[] args) {
        try {
            List<Class<?>> types = new ArrayList<>();
            int i = 1;
            while (signature.charAt(i) != ')') {
                char c = signature.charAt(i);
                if (c == 'L') {
                    int end = signature.indexOf(';', i);
                    types.add(Class.forName(signature.substring(i + 1, end).replace('/', '.')));
                    i = end + 1;
                } else {
                    types.add(c == 'I' ? int.class : c == 'Z' ? boolean.class : c == 'F' ? float.class : c == 'J' ? long.class : double.class);
                    i++;
                }
            }
            Method method = Class.forName(className.replace('/', '.')).getMethod(methodName, types.toArray(new Class<?>[0]));
            Object[] values = new Object[types.size()];
            for (int k = 0; k < values.length; k++) {
                values[k] = Context.jsToJava(k < args.length ? args[k] : Undefined.instance, types.get(k));
            }
            return method.invoke(null, values);
        } catch (Exception e) {
            throw Context.throwAsScriptRuntimeEx(e);
        }
    }
}
