// Stand-in for the framework class EnumTypeShower: marks an enum that is shown to users.
package com.braletor.framework.util.type;

public interface EnumTypeShower {
}
