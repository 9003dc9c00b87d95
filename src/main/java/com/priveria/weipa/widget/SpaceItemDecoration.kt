package com.priveria.weipa.widget

/** The name DiamondDetailDetailActivity imports for the one space decoration. */
typealias SpaceItemDecoration = com.priveria.weipa.widget.decoration.SpaceItemDecoration
