// Stand-in for MCP's annotation: the methods of a package return no null.
package mcp;

public @interface MethodsReturnNonnullByDefault {}
