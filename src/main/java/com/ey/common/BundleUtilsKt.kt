package com.ey.common
