// Stand-in for com.activeandroid.annotation.Column (ActiveAndroid, not served): marks a Model field
// that is stored as a column, named after the field unless name is given; index adds an index.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name() default "";

    boolean index() default false;
}
