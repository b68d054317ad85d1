/*
 * Gives tests a recording listener for any interface: of wraps this handler in a dynamic proxy,
 * and every call through that proxy lands in invoke, which appends to names in call order.
 */
package com.CytaVio.sdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Records the callbacks that a listener receives, as "name" or "name[args]".
 */
final class Calls implements InvocationHandler {
    final List<String> names = new ArrayList<>();

    <T> T of(Class<T> listenerType) {
        return listenerType.cast(Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Arguments go through Arrays.toString, so a call with -2 and "no network" is stored as
        // onAdLoadFailed[-2, no network].
        names.add(args == null ? method.getName() : method.getName() + Arrays.toString(args));
        return null;
    }
}
