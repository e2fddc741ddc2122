package com.ey.network.interceptor
