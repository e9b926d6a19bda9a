package com.norvarel.qu.open.provider;

import com.norvarel.qu.open.web.qruntime.IQWebProvider;

public class QWebViewProvider implements IQWebProvider {
}
