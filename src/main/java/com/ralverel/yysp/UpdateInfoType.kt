package com.ralverel.yysp

import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * The update info's type: a map of field name to value.
 */
class UpdateInfoType : TypeToken<HashMap<String, Any?>>()
