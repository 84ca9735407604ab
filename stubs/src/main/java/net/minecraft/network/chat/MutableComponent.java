// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a component whose style and appended parts can change. Not the real implementation.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    static MutableComponent create(String contents, boolean translatable) {
        return new MutableComponent(contents, translatable);
    }

    public MutableComponent append(Component component) {
        siblings.add(component);
        return this;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents);
        for (Component sibling : siblings) {
            text.append(sibling.getString());
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MutableComponent other && contents.equals(other.contents)
                && translatable == other.translatable && style.equals(other.style) && siblings.equals(other.siblings));
    }

    @Override
    public int hashCode() {
        return Objects.hash(contents, translatable, style, siblings);
    }
}
