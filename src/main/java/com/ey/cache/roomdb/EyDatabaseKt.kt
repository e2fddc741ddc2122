package com.ey.cache.roomdb
