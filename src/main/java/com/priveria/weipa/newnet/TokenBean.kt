package com.priveria.weipa.newnet

import java.io.Serializable

/** Answer of user/findByAccount: the session token sent back in the token header. */
class TokenBean : Serializable {
    var token: String? = null
    var user_id: String? = null
}
