// Stand-in for Minecraft's Identifier: a "namespace:path" name.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /**
     * Accepts any characters, unlike Minecraft, which throws on invalid ones.
     */
    public static Identifier parse(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", name) : new Identifier(name.substring(0, colon), name.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
