/*
 * Stand-in for the Matisse library (Filter): rejects items of the kinds it names, written from
 * this project's callers.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The kinds this filter looks at; other items pass untouched. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null lets the item be chosen; a cause keeps it out. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether this filter looks at items of this kind. */
    public boolean needFiltering(MimeType type) {
        return constraintTypes().contains(type);
    }
}
