// Stand-in for the platform's logger type: a commons-logging Log.
package com.clear2pay.bph.logging;

import org.apache.commons.logging.Log;

public interface Logger extends Log {
}
