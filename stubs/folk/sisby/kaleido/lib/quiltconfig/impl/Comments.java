// Stand-in for Kaleido's @Comments.
package folk.sisby.kaleido.lib.quiltconfig.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import folk.sisby.kaleido.lib.quiltconfig.api.annotations.Comment;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comments {
    Comment[] value();
}
