// Stand-in for Kaleido's WrappedConfig: reads and writes <path>/<family>/<id>.toml with night-config.
package folk.sisby.kaleido.api;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import folk.sisby.kaleido.lib.quiltconfig.api.annotations.Comment;
import folk.sisby.kaleido.lib.quiltconfig.impl.Comments;

public class WrappedConfig {
    public static <C extends WrappedConfig> C createToml(Path path, String family, String id, Class<C> configClass) {
        Path file = path.resolve(family).resolve(id + ".toml");
        try (CommentedFileConfig toml = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            Files.createDirectories(file.getParent());
            toml.load();
            C config = configClass.getDeclaredConstructor().newInstance();
            for (Field field : configClass.getFields()) {
                String name = field.getName();
                if (toml.contains(name)) {
                    field.set(config, toml.get(name));
                }
                toml.set(name, field.get(config));
                Comments comments = field.getAnnotation(Comments.class);
                if (comments != null) {
                    toml.setComment(name, Arrays.stream(comments.value()).map(Comment::value).collect(Collectors.joining("\n")));
                }
            }
            toml.save();
            return config;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
