// Stand-in for ButterKnife's @OnLongClick: marks a method the generated _ViewBinding calls on a long click.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnLongClick {
    int[] value() default {};
}
