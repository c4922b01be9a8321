package unnamed

/** Other names the widgets' code uses. */
typealias RVView = RemoteViewNode
typealias RemoteView = RemoteViewNode
typealias NotifyBinding = WidgetEntity
