#!/usr/bin/env bash
# Builds the app's resources with aapt (v1, Debian package "aapt") for Maven:
#   - extracts res/, assets/ and AndroidManifest.xml of every AAR listed (in Maven order) in $AAR_LIST,
#   - rewrites three aapt2-only spellings that aapt v1 rejects (no resource is dropped):
#       <id name="x"/>                        -> <item type="id" name="x"/>
#       <attr name="android:x" format="..."/> -> <attr name="android:x"/>   (inside declare-styleable)
#       forward references @id/x before @+id/x -> every @+id/x is pre-declared in a generated values file
#   - runs aapt package once: R.java for the app package and for every AAR package that has resources
#     (same IDs everywhere), plus the resources apk that Robolectric loads (android_resource_apk).
# Environment (set by exec-maven-plugin): AAPT, FRAMEWORK_RES, AAR_LIST, MANIFEST, RES_DIR, ASSETS_DIR,
#   OUT_DIR (work dir), GEN_DIR (R.java output), APK (resources apk output).
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
for v in AAR_LIST MANIFEST RES_DIR OUT_DIR GEN_DIR APK; do
  [ -n "${!v:-}" ] || { echo "aapt-package.sh: $v is not set" >&2; exit 2; }
done
command -v "$AAPT" >/dev/null || { echo "aapt-package.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 2; }
[ -f "$FRAMEWORK_RES" ] || { echo "aapt-package.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 2; }
command -v unzip >/dev/null || { echo "aapt-package.sh: unzip not found" >&2; exit 2; }

rm -rf "$OUT_DIR/aars" "$OUT_DIR/extra-ids" "$GEN_DIR"
mkdir -p "$OUT_DIR/aars" "$OUT_DIR/extra-ids/values" "$GEN_DIR" "$(dirname "$APK")"

res_args=(-S "$RES_DIR")
asset_args=()
[ -n "${ASSETS_DIR:-}" ] && [ -d "$ASSETS_DIR" ] && asset_args+=(-A "$ASSETS_DIR")
packages=()
lib_res_dirs=()

# $AAR_LIST: one line, paths separated by ':' (maven-dependency-plugin build-classpath), Maven order.
mapfile -t aars < <(tr ':' '\n' < "$AAR_LIST")
i=0
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
  dir="$OUT_DIR/aars/$name"
  mkdir -p "$dir"
  # unzip exits 11 when a pattern matched nothing (an AAR without res/ or assets/): not an error
  out=$(unzip -q -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml -d "$dir" 2>&1) ||
    { rc=$?; [ "$rc" -eq 11 ] || { echo "$out" >&2; exit "$rc"; }; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    [ -n "$pkg" ] || { echo "aapt-package.sh: no package in $aar" >&2; exit 1; }
    res_args+=(-S "$dir/res")
    lib_res_dirs+=("$dir/res")
    packages+=("$pkg")
  fi
  if [ -d "$dir/assets" ]; then asset_args+=(-A "$dir/assets"); fi
done

# Qualifiers for API 30 and newer name framework attributes that API 29's framework-res lacks: aapt v1
# can't build them, so those folders of the extracted copies are left out (older qualifiers still serve).
if [ ${#lib_res_dirs[@]} -gt 0 ]; then
  find "${lib_res_dirs[@]}" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
fi

# aapt2-only spellings -> aapt v1 spellings (only in the extracted copies of AAR resources)
if [ ${#lib_res_dirs[@]} -gt 0 ]; then
  find "${lib_res_dirs[@]}" -name '*.xml' -path '*/values*' -print0 |
    xargs -0 -r grep -lZE '<id[[:space:]]|<attr[^>]*"android:[^"]*"[^>]*format=|<attr[^>]*format="[^"]*"[^>]*name="android:' |
    xargs -0 -r sed -i -E \
      -e 's#<id([[:space:]]+name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' \
      -e 's#<id([[:space:]]+name="[^"]*")[[:space:]]*>[[:space:]]*</id>#<item type="id"\1/>#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr[[:space:]]+name="(android:[^"]*)"[[:space:]]+format="[^"]*"#<attr name="\1"#g'
fi

# Pre-declare every id created with @+id/ anywhere (app and AARs): aapt v1 rejects forward @id/ references.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' --include='*.xml' "$RES_DIR" ${lib_res_dirs[@]+"${lib_res_dirs[@]}"} |
    sed 's#^@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$OUT_DIR/extra-ids/values/ids.xml"
res_args+=(-S "$OUT_DIR/extra-ids")

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | awk '!seen[$0]++' | paste -sd: -)")
fi

cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST"
     -I "$FRAMEWORK_RES"
     "${res_args[@]}"
     ${asset_args[@]+"${asset_args[@]}"}
     -J "$GEN_DIR"
     ${extra[@]+"${extra[@]}"}
     -F "$APK")
printf '%q ' "${cmd[@]}" > "$OUT_DIR/aapt-command.txt"; echo >> "$OUT_DIR/aapt-command.txt"
"${cmd[@]}"
echo "aapt: $(find "$GEN_DIR" -name R.java | wc -l) R.java files, ${#packages[@]} library packages, apk $APK"
