package it.zalvilia.libs.kotlin.jvm.internal;

import it.zalvilia.libs.kotlin.Function;
import it.zalvilia.libs.kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface FunctionAdapter {
    /**
     * Returns the actual Function<?> object which is called when this adapter is invoked.
     */
    Function<?> getFunctionDelegate();
}
