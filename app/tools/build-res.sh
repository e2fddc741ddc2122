#!/bin/bash
# Resource step: AAR res -> normalized -> aapt1 -> resources.ap_ + R.java (app + every library package)
# usage: build-res.sh APP_MODULE_DIR SRC_MAIN_DIR APP_PACKAGE
#   the unpacked AARs come from ../deps and ../test-deps (target/android-deps/closure.txt, aars/)
set -euo pipefail
B=$1; M=$2; PKG=$3
T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$T/res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
start=$(date +%s%N)
# 0. the unpacked AAR folders, consumers before their dependencies (closure order), main before test
: > "$T/res/aars.txt"
for m in deps test-deps; do
  A=$B/../$m/target/android-deps
  [ -f "$A/closure.txt" ] || continue
  grep ':aar$' "$A/closure.txt" | while IFS=: read -r g a v e; do
    d="$A/aars/$g/$a"; [ -d "$d" ] && echo "$d" >> "$T/res/aars.txt"
  done
done
# 1. android-supplement.apk: post-API-29 public framework resources at their real ids (compile-time only)
aapt package -f -x -M "$B/android-supplement/AndroidManifest.xml" -S "$B/android-supplement/res" -F "$T/res/android-supplement.apk"
# 2. normalize library resources (AGP8/aapt2 syntax -> aapt1)
mapfile -t dirs < "$T/res/aars.txt"
resdirs=(); manifests=(); rjava=()
for d in "${dirs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=("$d/res")
  [ -f "$d/AndroidManifest.xml" ] && manifests+=("$d/AndroidManifest.xml")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    rjava+=("$p=$d/R.txt")
  fi
done
java "$B/tools/ResPrep.java" normalize "$T/res/normalized" --scan-ids "$M/res" "${resdirs[@]}"
java "$B/tools/ResPrep.java" manifest "$M/AndroidManifest.xml" "$T/res/AndroidManifest.xml" "${manifests[@]}"
# 2b. assets as a device build merges them: the libraries' (e.g. ThreeTenABP's TZDB.dat), the app's own on top
rm -rf "$T/res/assets"; mkdir -p "$T/res/assets"
for ((i=${#dirs[@]}-1; i>=0; i--)); do [ -d "${dirs[$i]}/assets" ] && cp -r "${dirs[$i]}/assets/." "$T/res/assets/"; done
cp -r "$M/assets/." "$T/res/assets/"
# 3. aapt1: app res first (wins), then libraries in priority order as overlays; R for the app's own packages
S=(); while read -r d; do S+=(-S "$d"); done < "$T/res/normalized/dirs.txt"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/res/AndroidManifest.xml" -S "$M/res" "${S[@]}" -A "$T/res/assets" \
  -I "$FW" -I "$T/res/android-supplement.apk" \
  --extra-packages "$(tr '\n' ':' < "$M/res-packages.txt" | sed 's/:$//')" \
  -J "$T/generated-sources/r" --output-text-symbols "$T/res" \
  -F "$T/res/resources.ap_" 2> "$T/res/aapt.log" || { grep -v -E 'ResourceType W|^$' "$T/res/aapt.log" >&2; exit 1; }
# 3b. aapt1 has no navigation resource type: graphs live in res/xml; R.navigation names them for the code
R_APP="$T/generated-sources/r/$(echo "$PKG" | tr . /)/R.java"
navs=$(grep -l '<navigation' "$M"/res/xml/*.xml 2>/dev/null | xargs -r -n1 basename | sed 's/\.xml$//' || true)
if [ -n "$navs" ]; then
  for f in "$R_APP" $(tr '\n' ' ' < "$M/res-packages.txt" | sed 's#[^ ]*#'"$T"'/generated-sources/r/&/R.java#g; s#\.#/#g; s#/java#.java#g'); do
    [ -f "$f" ] || continue
    body=$(for n in $navs; do printf '        public static final int %s = xml.%s;\n' "$n" "$n"; done)
    python3 - "$f" "$body" <<'PY'
import sys
p, body = sys.argv[1], sys.argv[2]
t = open(p).read().rstrip()
open(p, 'w').write(t[:-1] + "    public static final class navigation {\n" + body + "\n    }\n}\n")
PY
  done
fi
# 4. R.java for every library package (only the symbols in that library's own R.txt)
java "$B/tools/ResPrep.java" rjava "$T/res/R.txt" "$T/generated-sources/r" "${rjava[@]}"
# 5. Robolectric build-system API
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/res/AndroidManifest.xml
android_resource_apk=$T/res/resources.ap_
android_custom_package=$PKG
PROPS
echo "build-res: $(( ($(date +%s%N) - start) / 1000000 )) ms" >&2
