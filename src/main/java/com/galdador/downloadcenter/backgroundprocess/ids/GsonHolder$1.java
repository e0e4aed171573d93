/*
 * Empty raw subclass of Gson's TypeToken, with no type argument or members.
 */
package com.galdador.downloadcenter.backgroundprocess.ids;

import com.google.gson.reflect.TypeToken;

final class GsonHolder$1
    extends TypeToken
{
}
