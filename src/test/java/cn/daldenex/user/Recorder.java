package cn.daldenex.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A presenter that records the calls it gets, as a screen would receive them. */
public class Recorder<T> implements InvocationHandler {
    public final T presenter;
    private final List<String> names = new ArrayList<>();
    private final List<Object[]> arguments = new ArrayList<>();

    public Recorder(Class<T> type) {
        presenter = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        names.add(method.getName());
        arguments.add(args == null ? new Object[0] : args);
        return null;
    }

    /** Idles the main looper until the named call arrives; returns its first argument. */
    @SuppressWarnings("unchecked")
    public <A> A await(String name) {
        long end = System.currentTimeMillis() + 10000;
        while (!names.contains(name)) {
            if (System.currentTimeMillis() > end) fail("no " + name + ", got " + names);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        Object[] args = arguments.get(names.indexOf(name));
        return args.length == 0 ? null : (A) args[0];
    }

    /** Idles until the request finishes; returns the callback that answered it. */
    public String outcome() {
        await("onRequestFinish");
        return names.get(1);
    }

    public List<String> names() {
        return names;
    }
}
