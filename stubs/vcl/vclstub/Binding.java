/*
 * Stand-in for the native VCL library: binds every native method of a valnotia.* class, as the
 * class loads, to the static method of the same name and parameter types in the vclstub class of
 * the same simple name. A native without a stand-in method stays unbound.
 */
package vclstub;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.bytebuddy.agent.builder.AgentBuilder;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.MethodCall;
import net.bytebuddy.matcher.ElementMatchers;

public final class Binding {
    private static boolean installed;

    private Binding() {
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        Instrumentation inst = ByteBuddyAgent.install();
        new AgentBuilder.Default()
            .with(AgentBuilder.TypeStrategy.Default.REDEFINE)
            .type(ElementMatchers.nameStartsWith("valnotia."))
            .transform((builder, type, loader, module, domain) -> {
                for (MethodDescription.InDefinedShape m : type.getDeclaredMethods()) {
                    Method standIn = m.isNative() ? standIn(type, m) : null;
                    if (standIn != null) {
                        builder = builder.method(ElementMatchers.is(m))
                            .intercept(MethodCall.invoke(standIn).withAllArguments());
                    }
                }
                return builder;
            })
            .installOn(inst);
    }

    private static Method standIn(TypeDescription type, MethodDescription m) {
        Class<?> c;
        try {
            c = Class.forName("vclstub." + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (Method s : c.getDeclaredMethods()) {
            if (s.getName().equals(m.getName()) && Modifier.isStatic(s.getModifiers())
                && s.getParameterCount() == m.getParameters().size()) {
                boolean same = true;
                for (int i = 0; i < s.getParameterCount(); i++) {
                    same &= s.getParameterTypes()[i].getName()
                        .equals(m.getParameters().get(i).getType().asErasure().getName());
                }
                if (same) {
                    return s;
                }
            }
        }
        return null;
    }
}
