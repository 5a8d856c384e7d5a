/* Stand-in for DivKit's expression Function: its declared arguments and their types. */
package com.yandex.div.evaluable;

import java.util.List;

public interface Function {
    List<FunctionArgument> getDeclaredArgs();
}
