/*
 * Serializable jump payload that derives its intent type and params from a source object when it
 * is constructed.
 */
package com.huawei.hiscenario;

import java.io.Serializable;

public abstract class JumpIntent<T, V> implements JumpPayload<V>, Serializable {
    public static final long serialVersionUID = -7418113838515857148L;
    public int intentType;
    public V mParams;

    public abstract int extractIntentType(T t);

    public abstract V extractParams(T t);

    /**
     * The abstract extractors run inside this constructor, before subclass fields are initialized,
     * so they must use only their argument.
     */
    public JumpIntent(T t) {
        this.intentType = extractIntentType(t);
        this.mParams = extractParams(t);
    }

    public int getIntentType() {
        return intentType;
    }
}
